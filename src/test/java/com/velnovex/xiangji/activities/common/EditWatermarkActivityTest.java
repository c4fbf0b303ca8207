/*
 * Tests the watermark editing screen on a work template. Items are switched on and off, and a text
 * item and the title are typed through the input popup. The time format is picked, and after a
 * location arrives, so is the latitude-longitude format. The save is checked both in the result
 * intent and in the template read back from storage. A second screen on another template then gets
 * a logo cut from a picked picture, and that is saved too. Taps, popups and picture picking go
 * through EditScreens.
 */
package com.velnovex.xiangji.activities.common;

import static com.velnovex.xiangji.activities.common.EditScreens.idle;
import static com.velnovex.xiangji.activities.common.EditScreens.pickFormat;
import static com.velnovex.xiangji.activities.common.EditScreens.pickPicture;
import static com.velnovex.xiangji.activities.common.EditScreens.popup;
import static com.velnovex.xiangji.activities.common.EditScreens.row;
import static com.velnovex.xiangji.activities.common.EditScreens.tapLogo;
import static com.velnovex.xiangji.activities.common.EditScreens.toast;
import static com.velnovex.xiangji.activities.common.EditScreens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.database.AppDatabase;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_item.DateWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.LatlonWmItem;
import com.velnovex.xiangji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.xiangji.model.watermark_temp.WmGenericTemplate4;
import com.velnovex.xiangji.model.watermark_temp.WmWorkTemplate;
import com.velnovex.xiangji.utlis.BaseUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditWatermarkActivityTest {

    /**
     * Closes the database opened during the test and nulls the static field, so the next test is
     * not handed the closed instance.
     */
    @After
    public void closeDatabase() {
        AppDatabase.getInstance(BaseUtils.getContext()).close();
        AppDatabase.instance = null;
    }

    /** Starts the screen as the camera does, with the template's items at code 1. */
    private static EditWatermarkActivity open(BaseWorkWmTemplate template) {
        // The template is loaded from storage and its items set to code 1 before it goes into the
        // extra the screen reads; setup() then creates and resumes the screen.
        template.setDeserialize();
        template.setWmItemCode(1);
        Intent intent = new Intent(BaseUtils.getContext(), EditWatermarkActivity.class)
                .putExtra("toWmAssemblyActivity_BaseWorkWmTemplate", template);
        return Robolectric.buildActivity(EditWatermarkActivity.class, intent).setup().get();
    }

    /**
     * The content text shown in a list row.
     */
    private static String content(View row) {
        return ((TextView) row.findViewById(R.id.tv_wm_item_content)).getText().toString();
    }

    /**
     * The first item with this key, or null when no item has it.
     */
    private static BaseWmItem item(List<BaseWmItem> items, String key) {
        for (BaseWmItem item : items) {
            if (key.equals(item.getItemKey())) return item;
        }
        return null;
    }

    @Test
    public void editedTemplateGoesBackToTheCameraAndStaysSaved() throws Exception {
        EditWatermarkActivity activity = open(new WmWorkTemplate());
        List<BaseWmItem> items = activity.mWmItemList;

        // switch items on and off
        row(activity.binding.rvWmItem, items, "拍摄人").findViewById(R.id.iv_select_btn).performClick();
        // 拍摄人's switch is flipped and later saved as selected; 地点 is flipped, its row then reads
        // "已关闭", and it is saved as not selected.
        row(activity.binding.rvWmItem, items, "地点").findViewById(R.id.iv_select_btn).performClick();
        assertEquals("已关闭", content(row(activity.binding.rvWmItem, items, "地点")));

        // a text item: an empty entry is refused and the popup stays
        row(activity.binding.rvWmItem, items, "备注").performClick();
        // A blank entry is refused with the "内容不能为空" toast and the popup stays open; the next
        // entry is shown trimmed and the popup closes.
        type(activity, "   ");
        assertEquals("内容不能为空", toast());
        assertNotNull(popup(activity));
        type(activity, " 验收合格 ");
        assertNull(popup(activity));
        assertEquals("验收合格", content(row(activity.binding.rvWmItem, items, "备注")));

        // the title
        row(activity.binding.rvWmItem, items, "标题").performClick();
        // The title popup opens holding the current title, "会议记录".
        assertEquals("会议记录", ((TextView) popup(activity).findViewById(R.id.et_input)).getText().toString());
        type(activity, "周例会");

        // the date format, and the lat-lon format once the place is located
        row(activity.binding.rvWmItem, items, "时间").performClick();
        // Position 2 of the date format popup, later expected in storage as
        // DateWmItem.FORMAT_ARR[2].
        pickFormat(activity, 2);
        row(activity.binding.rvWmItem, items, "经纬度").performClick();
        AMapLocation location = new AMapLocation("gps");
        location.setLongitude(112.964646);
        location.setLatitude(28.228331);
        location.setCity("长沙市");
        // The location is handed straight to the screen's location handler, and the lat-lon format
        // is picked only after it has arrived.
        activity.mLocationHandle.onLocationChanged(location);
        pickFormat(activity, 1);
        assertNull(popup(activity));
        // Comparing with items.get(2) relies on the 经纬度 item sitting at index 2 of the work
        // template's list.
        assertEquals(items.get(2).getPreviewValue(), content(row(activity.binding.rvWmItem, items, "经纬度")));

        // Saving must finish the screen with result code 1030; the returned template keeps item
        // code 1 and the new title.
        activity.binding.tvSaveWmBtn.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(1030, shadowOf(activity).getResultCode());
        BaseWorkWmTemplate returned = (BaseWorkWmTemplate) shadowOf(activity).getResultIntent()
                .getSerializableExtra("wmAssemblyActivity_Return_WorkWmTemplate");
        assertEquals(1, returned.getWmItemCode(0));
        assertEquals("周例会", item(returned.getWmItemList(), "标题").getPreviewValue());

        // A template newly read from storage carries the same edits, so the save also persisted
        // them.
        BaseWorkWmTemplate saved = new WmWorkTemplate().setDeserialize();
        assertEquals("周例会", item(saved.getWmItemList(), "标题").getPreviewValue());
        assertEquals("备注: 验收合格", item(saved.getWmItemList(), "备注").getTitleAndValue());
        assertTrue(item(saved.getWmItemList(), "拍摄人").isSelect());
        assertFalse(item(saved.getWmItemList(), "地点").isSelect());
        // The format arrays are compared element by element.
        assertArrayEquals(DateWmItem.FORMAT_ARR[2], ((DateWmItem) item(saved.getWmItemList(), "时间")).getFormat().getFormat());
        assertArrayEquals(LatlonWmItem.FORMATS[1], ((LatlonWmItem) item(saved.getWmItemList(), "经纬度")).getFormat().getFormat());

        // a logo from a picked picture, cut to 1:1
        activity = open(new WmGenericTemplate4());
        tapLogo(row(activity.binding.rvWmItem, activity.mWmItemList, "图片"));
        // A 300 x 200 picture cut to 1:1 keeps the shorter side, giving 200 x 200.
        String logo = pickPicture(activity, 300, 200);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(logo, size);
        assertEquals(200, size.outWidth);
        assertEquals(200, size.outHeight);
        activity.binding.tvSaveWmBtn.performClick();
        idle();
        // The stored picture item keeps the cut file's path as its base title.
        assertEquals(logo, item(new WmGenericTemplate4().setDeserialize().getWmItemList(), "图片").getBaseTitle());
    }
}
