/*
 * Runs WatermarkEditActivity on a striped picture through text, brush, undo and redo, the three
 * tool round trips, saving, filters and an unreadable file. The editor is opened with a path and
 * an isSave flag: false returns the saved picture to the caller, true saves it into the album and
 * is subject to the trial and login rules. Tool results are delivered through the Robolectric
 * shadow between pause and resume, and each replaces the picture path the editor works on. child()
 * finds the photo editor's own views by class name so brush opacity and the filter view can be
 * inspected.
 */
package com.velnovex.xiangji.activities.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.velnovex.xiangji.Accounts;
import com.velnovex.xiangji.Pictures;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.activities.common.AlbumActivity;
import com.velnovex.xiangji.activities.mine.LoginActivity;
import com.velnovex.xiangji.constant.FileConstant;
import com.velnovex.xiangji.utlis.FileUtils;

import ja.burhanrashid52.photoeditor.DrawingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WatermarkEditActivityTest {

    /**
     * With isSave false the editor hands its picture back as a result; with true it saves into the
     * album, as the two save sections below show.
     */
    private static ActivityController<WatermarkEditActivity> open(File picture, boolean isSave) {
        Intent intent = new Intent().putExtra("intent_watermark_path", picture.getPath()).putExtra("intent_watermark_is_save", isSave);
        ActivityController<WatermarkEditActivity> controller = Robolectric.buildActivity(WatermarkEditActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(RecyclerView list, int position) {
        // getChildAt counts laid-out children, so it matches the adapter position only while the
        // list is not scrolled.
        list.getChildAt(position).performClick();
        idle();
    }

    /**
     * setProgress alone does not call onStopTrackingTouch, where the activity takes the value, so
     * the listener is called by hand to finish the gesture.
     */
    private static void slide(SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /**
     * Saving completes off the click, so the main looper is drained up to 50 times until the
     * activity finishes; when the save leads to login instead, all 50 passes run and the activity
     * stays open.
     */
    private static void save(WatermarkEditActivity activity) {
        activity.binding.tvSave.performClick();
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            idle();
        }
    }

    @Test
    public void textBrushUndoToolsFilterAndSave() throws Exception {
        File picture = Pictures.stripes(new File(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER), "a.png");
        ActivityController<WatermarkEditActivity> controller = open(picture, false);
        WatermarkEditActivity activity = controller.get();
        int views = activity.binding.photoEditorView.getChildCount();

        // text, with colour, size and transparency
        activity.binding.includeText.ivCompTextInput.performClick();
        assertTrue(Accounts.toasted("请输入文字"));
        click(activity.binding.includeText.rvColor, 3);
        slide(activity.binding.includeText.sbTextSize, 80);
        slide(activity.binding.includeText.sbWaterTrans, 40);
        assertEquals(0xFFFDC032, activity.textColor);
        assertEquals(80, activity.textSize);
        // The same slider value of 40 gives a text alpha of 155 here but a brush opacity of 153
        // below, so the two screens map the slider differently.
        assertEquals(155, activity.textAlpha);
        activity.binding.includeText.etContent.setText("工地 A 区");
        activity.binding.includeText.ivCompTextInput.performClick();
        // Adding text adds exactly one child to the editor view; undo removes it and redo puts it
        // back, which the child count shows.
        assertEquals(views + 1, activity.binding.photoEditorView.getChildCount());
        assertEquals("", activity.binding.includeText.etContent.getText().toString());
        activity.binding.ivUndo.performClick();
        assertEquals(views, activity.binding.photoEditorView.getChildCount());
        activity.binding.ivRedo.performClick();
        assertEquals(views + 1, activity.binding.photoEditorView.getChildCount());

        // brush, with colour and size
        activity.binding.rbBrush.performClick();
        idle();
        assertEquals(View.VISIBLE, activity.binding.includeBrush.llBrush.getVisibility());
        assertEquals(View.GONE, activity.binding.includeText.llText.getVisibility());
        assertTrue(activity.mPhotoEditor.getBrushDrawableMode());
        click(activity.binding.includeBrush.rvBrushColor, 4);
        // The fifth size button gives a brush size of 30.
        activity.binding.includeBrush.rgBrush.check(R.id.rb_brushSize5);
        assertEquals(0xFF46BB36, activity.mPhotoEditor.getBrushColor());
        assertEquals(30f, activity.mPhotoEditor.getBrushSize(), 0);
        slide(activity.binding.includeBrush.sbPaintTrans, 40);
        assertEquals(153, (int) ((DrawingView) child(activity, "DrawingView")).getCurrentShapeBuilder().getShapeOpacity());

        // mosaic, shape and crop give their picture back to the editor
        File tool = Pictures.stripes(new File(FileConstant.CAMERA_EDIT_FOLDER), "tool.jpg");
        View[] tools = {activity.binding.rbMosaic, activity.binding.rbShape, activity.binding.rbCrop};
        String[] keys = {"intent_mosaic_result_path", "intent_shape_result_path", "intent_cut_result_path"};
        // The three tools use request codes 101, 102 and 103. The mosaic is sent the original
        // picture, while shape and crop are sent tool.jpg, because each result replaces imgPath
        // before the next tool starts.
        for (int i = 0; i < 3; i++) {
            tools[i].performClick();
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(101 + i, started.requestCode);
            assertEquals(i == 0 ? picture.getPath() : tool.getPath(), started.intent.getStringExtra(i == 0 ? "intent_mosaic_path" : i == 1 ? "intent_shape_path" : "intent_cut_path"));
            // Pausing before and resuming after the result follows the real lifecycle in which the
            // result arrives while the editor is paused.
            controller.pause();
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra(keys[i], tool.getPath()));
            controller.resume();
            assertEquals(tool.getPath(), activity.imgPath);
        }

        // saved, back to the caller
        save(activity);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File result = new File(shadowOf(activity).getResultIntent().getStringExtra("intent_edit_pic_result"));
        assertTrue(result.isFile() && result.getParent().equals(FileConstant.CAMERA_EDIT_FOLDER));

        // saved into the album: the non-member's trial, then the login
        SPUtils.getInstance("sp_name_login").clear();
        SPUtils.getInstance("sp_name_trial").clear();
        activity = open(picture, true).get();
        save(activity);
        assertTrue(Accounts.toasted("保存成功"));
        // Two files: a.png plus the album copy; the earlier save went to the edit folder and is
        // not counted here.
        assertEquals(2, FileUtils.getFilesAllMedia(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER, true).size());
        assertEquals(AlbumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity = open(picture, true).get();
        save(activity);
        // The trial is used up and nobody is logged in, so this save opens LoginActivity and
        // writes nothing.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, FileUtils.getFilesAllMedia(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER, true).size());

        // filters
        activity.binding.rbFilter.performClick();
        idle();
        assertEquals(View.VISIBLE, activity.binding.rvFilter.getVisibility());
        click(activity.binding.rvFilter, 2);
        assertEquals(2, activity.mFilterAdapter.positionIndex);
        assertEquals(View.VISIBLE, child(activity, "ImageFilterView").getVisibility());

        // a file that is no picture: the screen says so and closes
        File broken = new File(FileConstant.CAMERA_EDIT_FOLDER, "broken.jpg");
        Files.write(broken.toPath(), new byte[]{1, 2, 3});
        // Turning off invalid image data makes Robolectric fail to decode the three bytes, so the
        // editor takes its unsupported-picture path, toasts and finishes.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        assertTrue(open(broken, false).get().isFinishing());
        assertTrue(Accounts.toasted("抱歉，暂不支持该图的编辑，请重新选择图片"));
    }

    /**
     * Returns the last child of the photo editor view whose class has this simple name, or null
     * when none matches.
     */
    private static View child(WatermarkEditActivity activity, String className) {
        View found = null;
        for (int i = 0; i < activity.binding.photoEditorView.getChildCount(); i++) {
            View child = activity.binding.photoEditorView.getChildAt(i);
            if (child.getClass().getSimpleName().equals(className)) {
                found = child;
            }
        }
        return found;
    }
}
