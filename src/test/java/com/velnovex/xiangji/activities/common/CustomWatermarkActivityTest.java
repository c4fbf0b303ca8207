/*
 * Drives the custom watermark screen under Robolectric as a user would. It adds a titled item
 * through the input popup, deletes an existing item through its long-press dialog, attaches a
 * cropped logo and saves, then checks the result code and the template read back through a new
 * WmCustomTemplate. Next it opens the logo settings popup wired to a WorkWmTemplateManager, moves
 * its three seek bars, and checks that the rendered logo follows them and that a reopened popup
 * shows the stored values. Taps, scrolling, looper idling and picture picking go through the
 * EditScreens helpers.
 */
package com.velnovex.xiangji.activities.common;

import static com.velnovex.xiangji.activities.common.EditScreens.idle;
import static com.velnovex.xiangji.activities.common.EditScreens.pickPicture;
import static com.velnovex.xiangji.activities.common.EditScreens.popup;
import static com.velnovex.xiangji.activities.common.EditScreens.row;
import static com.velnovex.xiangji.activities.common.EditScreens.tapLogo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.utils.DensityUtil;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.database.AppDatabase;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.xiangji.model.watermark_temp.WmCustomTemplate;
import com.velnovex.xiangji.popup.LogoSettingPopup;
import com.velnovex.xiangji.popup.PopupHolder;
import com.velnovex.xiangji.utlis.BaseUtils;
import com.velnovex.xiangji.utlis.watermark.WorkWmTemplateManager;
import com.velnovex.xiangji.widget.CommonPopupWindow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomWatermarkActivityTest {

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
     * Collects the item keys in list order, so a key's index here is also its index in
     * getWmItemList.
     */
    private static List<String> keys(BaseWorkWmTemplate template) {
        List<String> keys = new ArrayList<>();
        for (BaseWmItem item : template.getWmItemList()) keys.add(item.getItemKey());
        return keys;
    }

    /** The camera's logo settings: each change is stored and the watermark rendered again. */
    private static CommonPopupWindow logoSettings(CustomWatermarkActivity activity, WorkWmTemplateManager manager) {
        // Each listener method writes its value to the "sp_logo_setting_info" store and then calls
        // onSetComplete, which has the manager parse a freshly deserialized custom template so the
        // watermark is rendered again.
        SPUtils sp = SPUtils.getInstance("sp_logo_setting_info");
        // A one-element array holds the window because onClose must dismiss it, yet the window
        // exists only after the listener has been built.
        CommonPopupWindow[] window = new CommonPopupWindow[1];
        window[0] = PopupHolder.bottomPopupWindowNoBack(activity, R.layout.popup_logo_setting, new LogoSettingPopup(activity, new LogoSettingPopup.OnLogoSettingListener() {
            public void onSetComplete() { manager.parsingTemplate(new WmCustomTemplate().setDeserialize(), false); }
            public void onPicSizeChange(int size) { sp.put("sp_logo_setting_pic_size", size); onSetComplete(); }
            public void onPicPositionChange(int position) { sp.put("sp_logo_setting_pic_position", position); onSetComplete(); }
            public void onPicAlphaChange(int alpha) { sp.put("sp_logo_setting_pic_alpha", alpha); onSetComplete(); }
            public void onClose() { window[0].dismiss(); }
        }));
        window[0].showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return window[0];
    }

    /** A finger held on the view past the long-press time, then lifted. */
    private static void longPress(View view) {
        // Both events share one down time so they form a single gesture; (5, 5) only places the
        // touch inside the view.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Advancing the main looper by one second, past the platform's long-press timeout, lets
        // the pending long-press callback run while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        // Runs whatever the long press posted, such as the delete dialog, before the caller
        // inspects the screen.
        idle();
    }

    @Test
    public void customItemsAndLogoAreSavedAndTheLogoSettingsApplied() throws Exception {
        // The template is loaded from storage and its items set to code 1 before it goes into the
        // extra the screen reads.
        WmCustomTemplate template = new WmCustomTemplate();
        template.setDeserialize();
        template.setWmItemCode(1);
        // setup() takes the screen through create, start and resume, so its binding and item list
        // are ready to use.
        CustomWatermarkActivity activity = Robolectric.buildActivity(CustomWatermarkActivity.class, new Intent()
                .putExtra("toWmAssemblyActivity_BaseWorkWmTemplate", template)).setup().get();

        // add an item through the popup
        activity.binding.llAddCustomItem.performClick();
        // The content view is kept so its fields can still be reached after confirming; only
        // isShowing is checked once it closes.
        View popup = activity.commonPopupWindow.getContentView();
        assertTrue(activity.commonPopupWindow.isShowing());
        ((EditText) popup.findViewById(R.id.et_title)).setText("工号");
        ((EditText) popup.findViewById(R.id.et_content)).setText("A-17");
        // Confirming closes the popup, and the new row is then found by its title "工号", which is
        // used as its item key.
        popup.findViewById(R.id.tv_confirm).performClick();
        assertFalse(activity.commonPopupWindow.isShowing());
        assertEquals("A-17", row(activity.binding.rvWmItem, activity.mWmItemList, "工号")
                .<android.widget.TextView>findViewById(R.id.tv_wm_item_content).getText().toString());

        // remove one after confirming: a long press opens the delete dialog, not the input popup
        longPress(row(activity.binding.rvWmItem, activity.mWmItemList, "拍摄人"));
        // No XPopup is in the decor view, so the long press did not open the input popup; the
        // delete confirmation is a plain dialog, reached through ShadowDialog.
        assertNull(popup(activity));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bt_ok).performClick();
        idle();
        // Checks the screen's working template; the saved copy is checked after saving.
        assertFalse(keys(activity.mWorkWmTemplate).contains("拍摄人"));

        // a logo from a picked picture, cut to 5:3
        tapLogo(row(activity.binding.rvWmItem, activity.mWmItemList, "图片"));
        // A 600 x 200 picture cut to 5:3 keeps its full height: 200 × 5 / 3 = 333.3, so the cut is
        // 333 wide.
        String logo = pickPicture(activity, 600, 200);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the image's size is read into the options and no
        // bitmap is built.
        BitmapFactory.decodeFile(logo, size);
        assertEquals(333, size.outWidth);
        assertEquals(200, size.outHeight);

        // Saving ends the screen with result code 1030 and persists the template, which the next
        // lines read back.
        activity.binding.tvSaveWmBtn.performClick();
        assertEquals(1030, shadowOf(activity).getResultCode());
        BaseWorkWmTemplate saved = new WmCustomTemplate().setDeserialize();
        assertTrue(keys(saved).contains("工号"));
        assertFalse(keys(saved).contains("拍摄人"));
        // The saved item joins its title and value with a full-width colon: "工号：A-17".
        assertEquals("工号：A-17", saved.getWmItemList().get(keys(saved).indexOf("工号")).getTitleAndValue());
        // The picture item keeps the logo's file path as its base title.
        assertEquals(logo, saved.getWmItemList().get(keys(saved).indexOf("图片")).getBaseTitle());

        // the logo settings are stored, shown again, and the rendered watermark follows them
        ImageView[] shown = new ImageView[1];
        // A separate manager whose result callback stores the logo ImageView of each rendered
        // view, so the checks below see the latest render.
        WorkWmTemplateManager manager = new WorkWmTemplateManager(activity);
        manager.setOnResultWmView(view -> shown[0] = view.findViewById(R.id.iv_logo));
        View settings = logoSettings(activity, manager).getContentView();
        ((SeekBar) settings.findViewById(R.id.seekbar_pic_size)).setProgress(80);
        ((SeekBar) settings.findViewById(R.id.seekbar_pic_position)).setProgress(30);
        ((SeekBar) settings.findViewById(R.id.seekbar_pic_alpha)).setProgress(128);
        // A size progress of 80 must give a width of 200 dp and a position progress of 30 a start
        // margin of 30 dp, both converted with dip2px; the alpha progress of 128 is applied
        // unchanged.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) shown[0].getLayoutParams();
        assertEquals(DensityUtil.dip2px(activity, 200), params.width);
        assertEquals(DensityUtil.dip2px(activity, 30), params.getMarginStart());
        assertEquals(128, shown[0].getImageAlpha());
        // The close icon calls onClose, which dismisses the window through the array holder.
        settings.findViewById(R.id.iv_close).performClick();
        // A second popup on the same manager starts from the stored values, so its size and alpha
        // bars read 80 and 128 again.
        View again = logoSettings(activity, manager).getContentView();
        assertEquals(80, ((SeekBar) again.findViewById(R.id.seekbar_pic_size)).getProgress());
        assertEquals(128, ((SeekBar) again.findViewById(R.id.seekbar_pic_alpha)).getProgress());
    }
}
