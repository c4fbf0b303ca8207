/*
 * Tests the baby-info screen and the camera's baby list. addBaby opens the screen in add mode and
 * can switch the zodiac row on. It then types a name, sets a birthday on the date picker, and may
 * first try a name already stored. It saves and returns the template from the result intent. The
 * test chains three adds, passing each returned template into the next. It checks that no name or
 * birthday item is duplicated and that the stored babies and the selection are right. Finally it
 * chooses and deletes babies in the list popup until the last one, which cannot be deleted.
 */
package com.velnovex.xiangji.activities.common;

import static com.velnovex.xiangji.activities.common.EditScreens.idle;
import static com.velnovex.xiangji.activities.common.EditScreens.pickFormat;
import static com.velnovex.xiangji.activities.common.EditScreens.row;
import static com.velnovex.xiangji.activities.common.EditScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SPUtils;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.database.AppDatabase;
import com.velnovex.xiangji.database.BabyInfoBean;
import com.velnovex.xiangji.database.BabyInfoBeanUtils;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.xiangji.model.watermark_temp.WmBabyTemplate;
import com.velnovex.xiangji.popup.BabyInfoPopup;
import com.velnovex.xiangji.popup.PopupHolder;
import com.velnovex.xiangji.utlis.BaseUtils;
import com.velnovex.xiangji.utlis.BirthdayUtils;
import com.velnovex.xiangji.widget.CommonPopupWindow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditBabyInfoActivityTest {

    /**
     * Closes the database opened during the test and nulls the static field, so the next test is
     * not handed the closed instance.
     */
    @After
    public void closeDatabase() {
        AppDatabase.getInstance(BaseUtils.getContext()).close();
        AppDatabase.instance = null;
    }

    /**
     * Adds a baby on the screen, as the camera opens it, with the birthday from the date picker;
     * a name already taken, if given, is tried first.
     */
    private static BaseWorkWmTemplate addBaby(BaseWorkWmTemplate template, String name, Calendar birthday, boolean zodiac, String taken) {
        // Items are set to code 1, and the add flag makes the screen open with its add title,
        // "添加宝宝信息".
        template.setWmItemCode(1);
        EditBabyInfoActivity activity = Robolectric.buildActivity(EditBabyInfoActivity.class, new Intent()
                .putExtra("toWmAssemblyActivity_BaseWorkWmTemplate", template)
                .putExtra("intent_edit_baby_info_is_add", true)).setup().get();
        assertEquals("添加宝宝信息", activity.binding.tvTitle.getText().toString());
        // The zodiac row is switched to format 1 before the birthday is set, so its content can
        // later be compared with getChineseZodiac of that date.
        if (zodiac) {
            row(activity.binding.rvWmItem, activity.mWmItemList, "星座/生肖").performClick();
            pickFormat(activity, 1);
        }
        activity.binding.etName.setText(name);
        activity.binding.tvBirthday.performClick();
        TimePickerView picker = activity.pvTime;
        // The wheels are set directly; Calendar.MONTH counts from 0, so one is added for the month
        // wheel.
        picker.year.setValue(birthday.get(Calendar.YEAR));
        picker.month.setValue(birthday.get(Calendar.MONTH) + 1);
        picker.day.setValue(birthday.get(Calendar.DAY_OF_MONTH));
        // The confirm button is found by its text "确定" anywhere in the picker dialog's view tree.
        button(picker.getDialog().getWindow().getDecorView(), "确定").performClick();
        idle();
        // The chosen date must appear on the birthday field as yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(birthday.getTime()), activity.binding.tvBirthday.getText().toString());
        if (zodiac) {
            assertEquals(BirthdayUtils.getChineseZodiac(birthday.getTime()), row(activity.binding.rvWmItem, activity.mWmItemList, "星座/生肖")
                    .<TextView>findViewById(R.id.tv_wm_item_content).getText().toString());
        }
        // When a taken name is given, saving under it must be refused with the "该宝宝名字已存在" toast,
        // leaving the screen open, before the real name is restored.
        if (taken != null) {
            activity.binding.etName.setText(taken);
            activity.binding.tvSaveWmBtn.performClick();
            assertEquals("该宝宝名字已存在", toast());
            activity.binding.etName.setText(name);
        }
        // The save that succeeds; its result intent carries the edited template, which the caller
        // passes on to the next add.
        activity.binding.tvSaveWmBtn.performClick();
        assertEquals(1030, shadowOf(activity).getResultCode());
        return (BaseWorkWmTemplate) shadowOf(activity).getResultIntent().getSerializableExtra("wmAssemblyActivity_Return_WorkWmTemplate");
    }

    /**
     * Depth-first search for the first Button whose text equals the given text; it walks into
     * ViewGroups only and returns null when no Button matches.
     */
    private static View button(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The first stored baby marked as selected, or null when none is.
     */
    private static BabyInfoBean selected() {
        for (BabyInfoBean bean : BabyInfoBeanUtils.getBabyInfoList()) {
            if (bean.isSelect()) return bean;
        }
        return null;
    }

    @Test
    public void babiesAreAddedChosenAndDeleted() {
        // One year and two months before today, so the name item reads "豆豆·1岁2个月".
        Calendar doudou = Calendar.getInstance();
        doudou.add(Calendar.YEAR, -1);
        doudou.add(Calendar.MONTH, -2);
        // The first add starts from a baby template loaded from storage and switches the zodiac
        // row on.
        BaseWorkWmTemplate template = addBaby(new WmBabyTemplate().setDeserialize(), "豆豆", doudou, true, null);
        assertEquals("豆豆·1岁2个月", template.getWmItemList().get(0).getBaseTitle());
        assertEquals("豆豆", selected().getBabyName());

        // Five months before today.
        Calendar lele = Calendar.getInstance();
        lele.add(Calendar.MONTH, -5);
        template = addBaby(template, "乐乐", lele, false, null);
        // 小米 is born today and is first tried under 豆豆, which is already stored, to check that the
        // duplicate is refused.
        template = addBaby(template, "小米", Calendar.getInstance(), false, "豆豆");
        List<String> keys = new ArrayList<>();
        for (BaseWmItem item : template.getWmItemList()) keys.add(item.getItemKey());
        // After three adds the template still holds exactly one name item and one birthday item.
        assertEquals(1, Collections.frequency(keys, "姓名"));
        assertEquals(1, Collections.frequency(keys, "出生日期"));
        // The last baby added is the selected one, and all three are stored.
        assertEquals("小米", selected().getBabyName());
        assertEquals(3, BabyInfoBeanUtils.getBabyInfoList().size());

        // the camera's baby list: choose one, delete one
        EditBabyInfoActivity host = Robolectric.buildActivity(EditBabyInfoActivity.class, new Intent()
                .putExtra("toWmAssemblyActivity_BaseWorkWmTemplate", template)).setup().get();
        // Counts onSelBaby calls; an array lets the anonymous listener change it.
        int[] chosen = new int[1];
        CommonPopupWindow window = PopupHolder.bottomPopupWindow(host, R.layout.popup_baby_info, new BabyInfoPopup(host, new BabyInfoPopup.OnBabyInfoClickListener() {
            public void onClose() { }
            public void onSelBaby() { chosen[0]++; }
            public void onClickAddBaby() { }
        }));
        window.showAtLocation(host.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Idling lets the RecyclerView lay out its rows, so view holders can be found by position.
        idle();
        RecyclerView list = window.getContentView().findViewById(R.id.rv_baby_info);
        assertEquals(3, list.getAdapter().getItemCount());
        // Tapping the first row calls onSelBaby once, marks 豆豆 as selected and stores the name
        // under "sp_cur_baby_name_value".
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, chosen[0]);
        assertEquals("豆豆", selected().getBabyName());
        assertEquals("豆豆", SPUtils.getInstance().getString("sp_cur_baby_name_value"));

        idle();
        // Deleting row 1, 乐乐 in the stored order, takes the dialog's positive button; 豆豆 and 小米
        // remain and the adapter shrinks to two.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_del_info).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("删除成功", toast());
        List<String> names = new ArrayList<>();
        for (BabyInfoBean bean : BabyInfoBeanUtils.getBabyInfoList()) names.add(bean.getBabyName());
        assertEquals(List.of("豆豆", "小米"), names);
        assertEquals(2, list.getAdapter().getItemCount());

        // one of the two goes, the last one stays
        idle();
        // Removes the second of the two rows, 小米, leaving only 豆豆.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_del_info).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, BabyInfoBeanUtils.getBabyInfoList().size());
        // Deleting the last remaining baby is refused with a toast, the stored list keeps one
        // entry, and the popup stays open.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del_info).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("至少保留一条宝宝信息", toast());
        assertEquals(1, BabyInfoBeanUtils.getBabyInfoList().size());
        assertTrue(window.isShowing());
    }
}
