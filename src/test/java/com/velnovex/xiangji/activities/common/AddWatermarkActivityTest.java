/*
 * Drives the add-watermark screen under Robolectric on a striped picture. A template is chosen
 * through the watermark dialog's second tab. The watermark is then dragged and edited, sent
 * through the editor screen's result, and saved. Saving either hands the rendered file back to the
 * caller, or, with the save extra set, writes into the camera folder depending on the trial and
 * login preferences. After each test the database is closed and its static instance cleared, so
 * the next test does not find the closed one there.
 */
package com.velnovex.xiangji.activities.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.velnovex.xiangji.Accounts;
import com.velnovex.xiangji.Pictures;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.activities.mine.LoginActivity;
import com.velnovex.xiangji.adapter.WatermarkSelPagerAdapter;
import com.velnovex.xiangji.constant.FileConstant;
import com.velnovex.xiangji.database.AppDatabase;
import com.velnovex.xiangji.fragment.WatermarkDialogFragment;
import com.velnovex.xiangji.fragment.WatermarkTypeFragment;
import com.velnovex.xiangji.model.WatermarkManage;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_item.StrWmItem;
import com.velnovex.xiangji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.xiangji.utlis.BaseUtils;
import com.velnovex.xiangji.utlis.FileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AddWatermarkActivityTest {

    @After
    public void closeDatabase() {
        AppDatabase.getInstance(BaseUtils.getContext()).close();
        AppDatabase.instance = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Joins the text of a view and all its descendants with '|' in depth-first order, non-text
     * views adding an empty segment, so a contains check finds a string anywhere inside the
     * watermark.
     */
    private static String texts(View view) {
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append('|').append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** Opens the screen and puts the engineering template "施工中" on the picture. */
    private static ActivityController<AddWatermarkActivity> withTemplate(File picture, boolean isSave) {
        // The path extra names the picture; the boolean chooses between saving into the album and
        // handing the result back.
        Intent intent = new Intent().putExtra("intent_add_watermark_path", picture.getPath()).putExtra("intent_add_watermark_is_save", isSave);
        ActivityController<AddWatermarkActivity> controller = Robolectric.buildActivity(AddWatermarkActivity.class, intent).setup();
        AddWatermarkActivity activity = controller.get();
        // The tap puts the dialog fragment into fl_watermark_dialog and shows that container; the
        // looper must run before the fragment can be found.
        activity.binding.llAddWatermark.performClick();
        idle();
        assertEquals(View.VISIBLE, activity.binding.flWatermarkDialog.getVisibility());
        WatermarkDialogFragment dialog = (WatermarkDialogFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_watermark_dialog);
        // Switches to page 1 without animation; that page's fragment and its list exist only after
        // the looper runs.
        dialog.binding.vpSearch.setCurrentItem(1, false);
        idle();
        WatermarkSelPagerAdapter tabs = (WatermarkSelPagerAdapter) dialog.binding.vpSearch.getAdapter();
        // The engineering list is reached through the adapter's fragment for page 1, and its item
        // at index 1 is the template tapped.
        RecyclerView engineering = ((WatermarkTypeFragment) tabs.getItem(1)).binding.rvWatermark;
        engineering.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        return controller;
    }

    /** A finger put down at x, y on the group and moved by dx, dy before it is lifted. */
    private static void drag(ViewGroup group, float x, float y, float dx, float dy) {
        // All events share one down time, and their event times step 10 ms apart. Ten moves spread
        // dx and dy evenly: a 40 px drag moves 4 px per event and lifts at x + 40.
        long down = SystemClock.uptimeMillis();
        group.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            group.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        group.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle();
    }

    private static void save(AddWatermarkActivity activity) {
        activity.binding.tvSave.performClick();
        idle();
    }

    @Test
    public void choosesEditsAndSavesOrReturnsThePicture() throws Exception {
        // Template data is loaded before the screen opens, so the dialog has templates to list.
        WatermarkManage.initWatermarkTemp();
        // The picture goes into the preview folder, which the album saves below also write to, so
        // it is one of the two media counted there.
        File picture = Pictures.stripes(new File(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER), "a.png");
        ActivityController<AddWatermarkActivity> controller = withTemplate(picture, false);
        AddWatermarkActivity activity = controller.get();
        // Choosing the template must add exactly one watermark view to the container.
        assertEquals(1, activity.binding.subview.getChildCount());
        assertTrue(texts(activity.binding.subview), texts(activity.binding.subview).contains("工程名称"));

        // dragged, the watermark stays where it is dropped and still takes the size of what it shows
        View watermark = activity.binding.subview.getChildAt(0);
        // Put down 2 px in from its left edge and 10 px below its top, so the touch lands on the
        // watermark, then moved 40 px right.
        drag(activity.binding.subview, watermark.getLeft() + 2, watermark.getTop() + 10, 40, 0);
        int left = watermark.getLeft();
        int top = watermark.getTop();
        int width = watermark.getWidth();
        // Lengthening a line of text must widen the watermark after layout, while it keeps the
        // position it was dropped at and a width equal to its measured width.
        TextView line = EditScreens.find(watermark, TextView.class);
        line.setText(line.getText() + "（补充说明：东区三号楼）");
        idle();
        assertEquals(left + "," + top, watermark.getLeft() + "," + watermark.getTop());
        assertTrue(watermark.getWidth() > width);
        assertEquals(watermark.getMeasuredWidth(), watermark.getWidth());

        // a tap on the watermark opens its editor; what the editor gives back is shown
        activity.binding.subview.getChildAt(0).performClick();
        // The tap starts the editor for a result with request code 1020, passing the template as a
        // serializable extra.
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EditWatermarkActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(1020, edit.requestCode);
        BaseWorkWmTemplate template = (BaseWorkWmTemplate) edit.intent.getSerializableExtra("toWmAssemblyActivity_BaseWorkWmTemplate");
        // Changes the item keyed 工程名称 on the copy taken from the intent, as the editor would.
        for (BaseWmItem<?> item : template.getWmItemList()) {
            if ("工程名称".equals(item.getItemKey())) {
                ((StrWmItem) item).setValue("A 区大楼");
            }
        }
        // Pausing before the result arrives and resuming after it follows the lifecycle Android
        // runs on a returned result; the screen must apply a template returned with code 1030.
        controller.pause();
        shadowOf(activity).receiveResult(edit.intent, 1030, new Intent().putExtra("wmAssemblyActivity_Return_WorkWmTemplate", template));
        controller.resume();
        idle();
        assertTrue(texts(activity.binding.subview), texts(activity.binding.subview).contains("A 区大楼"));

        // back to the caller
        save(activity);
        // Without the save flag, saving sets RESULT_OK with the new file's path, which must be in
        // the camera edit folder, and finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File result = new File(shadowOf(activity).getResultIntent().getStringExtra("intent_add_watermark_result"));
        assertTrue(result.isFile() && result.getParent().equals(FileConstant.CAMERA_EDIT_FOLDER));
        assertTrue(activity.isFinishing());
        // just the picture as it is shown, with its watermark
        BitmapFactory.Options saved = new BitmapFactory.Options();
        // Only the bounds are decoded. The saved image must match the picture view's size, and
        // that view keeps the stripes' 2:1 shape, as 400 x 200 has.
        saved.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(result.getPath(), saved);
        assertEquals(activity.binding.ivPic.getWidth() + "x" + activity.binding.ivPic.getHeight(), saved.outWidth + "x" + saved.outHeight);
        assertEquals(2 * activity.binding.ivPic.getHeight(), activity.binding.ivPic.getWidth());

        // into the album: the non-member's trial, then the login
        SPUtils.getInstance("sp_name_login").clear();
        SPUtils.getInstance("sp_name_trial").clear();
        activity = withTemplate(picture, true).get();
        save(activity);
        assertTrue(Accounts.toasted("保存成功"));
        // The striped picture plus the one saved: two media in the folder.
        assertEquals(2, FileUtils.getFilesAllMedia(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER, true).size());
        assertEquals(AlbumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity = withTemplate(picture, true).get();
        save(activity);
        // The second logged-out save sends the user to login and writes nothing, so the count
        // stays at two.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, FileUtils.getFilesAllMedia(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER, true).size());

        // the screen is made anew (a rotation) with the watermark picker on it
        controller = withTemplate(picture, false).recreate();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.fl_watermark_dialog) instanceof WatermarkDialogFragment);
    }
}
