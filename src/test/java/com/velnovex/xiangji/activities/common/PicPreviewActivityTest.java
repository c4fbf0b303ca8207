/*
 * Drives PicPreviewActivity under Robolectric over striped pictures written into the shared
 * preview-save folder. It checks the page counter, the share, watermark and edit launches, the
 * save flow that follows an edit, and deletion. Each helper builds the activity from an intent
 * that carries one picture path, then drains the main looper so posted work has run before
 * anything is asserted. Whether a save goes through depends on the login and trial preferences
 * kept with SPUtils, which the test clears or fills to pick each branch; saved() counts the save
 * folder so a refused save shows as an unchanged count.
 */
package com.velnovex.xiangji.activities.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.velnovex.xiangji.Accounts;
import com.velnovex.xiangji.Pictures;
import com.velnovex.xiangji.activities.edit.WatermarkEditActivity;
import com.velnovex.xiangji.activities.mine.LoginActivity;
import com.velnovex.xiangji.constant.FileConstant;
import com.velnovex.xiangji.utlis.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PicPreviewActivityTest {

    /**
     * Builds the activity and takes it through setup for one picture path. Idling the main looper
     * afterwards runs what the activity posted during setup, such as the pager and counter
     * updates, so callers see the settled screen.
     */
    private static ActivityController<PicPreviewActivity> controller(File picture) {
        Intent intent = new Intent().putExtra("intent_pic_preview_path", picture.getPath());
        ActivityController<PicPreviewActivity> controller = Robolectric.buildActivity(PicPreviewActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static PicPreviewActivity open(File picture) {
        return controller(picture).get();
    }

    /**
     * Counts the media FileUtils reports in the preview-save folder; the test compares this count
     * before and after a save to tell whether the save wrote a file.
     */
    private static int saved() {
        return FileUtils.getFilesAllMedia(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER, true).size();
    }

    /** The preview after the editor gave back an edited picture: it offers to save it. */
    private static PicPreviewActivity edited(File picture, File result) {
        ActivityController<PicPreviewActivity> controller = controller(picture);
        PicPreviewActivity activity = controller.get();
        activity.binding.tvEdit.performClick();
        // The edit request this click started is taken so its intent can serve as the key for the
        // result delivered below.
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        // Pausing before receiveResult and resuming after follows the real lifecycle, in which a
        // result arrives while the activity is paused; the resume and the idle then let the
        // preview act on the edited picture.
        controller.pause();
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, new Intent().putExtra("intent_edit_pic_result", result.getPath()));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void swipesSharesEditsSavesWithTrialAndDeletes() throws Exception {
        Pictures.clearSharedFolders();
        File dir = new File(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER);
        File older = Pictures.stripes(dir, "a.png");
        // Setting older one minute back makes the order fixed: opening older shows "2/2" and index
        // 0 is b.png, so the pager lists the newest picture first.
        older.setLastModified(System.currentTimeMillis() - 60000);
        File newer = Pictures.stripes(dir, "b.png");
        PicPreviewActivity activity = open(older);
        assertEquals("2/2", activity.binding.numberTv.getText().toString());
        // Index 0 is newer (b.png), which the share, watermark and edit clicks below act on.
        activity.binding.picPreviewVp.setCurrentItem(0);
        assertEquals("1/2", activity.binding.numberTv.getText().toString());

        activity.binding.tvShare.performClick();
        // The started activity is a chooser; the send intent it offers is wrapped inside it under
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/b.png"));
        activity.binding.tvWater.performClick();
        ShadowActivity.IntentForResult water = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddWatermarkActivity.class.getName(), water.intent.getComponent().getClassName());
        assertEquals(newer.getPath(), water.intent.getStringExtra("intent_add_watermark_path"));
        activity.binding.tvEdit.performClick();
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WatermarkEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(PicPreviewActivity.PIC_EDIT_REQUEST_CODE, edit.requestCode);

        // an edited picture: the first save is the non-member's trial, then login, then the VIP offer
        File result = Pictures.stripes(new File(FileConstant.CAMERA_EDIT_FOLDER), "b_edit.jpg");
        // With both stores cleared the user is logged out and has not used the trial, so the first
        // save takes the trial branch.
        SPUtils.getInstance("sp_name_login").clear();
        SPUtils.getInstance("sp_name_trial").clear();
        activity = edited(newer, result);
        assertEquals(View.VISIBLE, activity.binding.tvSave.getVisibility());
        assertEquals(View.GONE, activity.binding.tvDel.getVisibility());
        activity.binding.tvSave.performClick();
        // Three files: the two stripes pictures plus the copy this save wrote.
        assertEquals(3, saved());
        assertTrue(Accounts.toasted("保存成功"));
        assertEquals(AlbumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The trial is now used up and no uuid is stored, so this save sends the user to
        // LoginActivity instead of saving.
        activity = edited(newer, result);
        activity.binding.tvSave.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A uuid without a VIP level counts as logged in but not a member: the save shows the VIP
        // dialog and toast and writes nothing, so the count stays at 3.
        SPUtils.getInstance("sp_name_login").put("key_user_uuid", "u1");
        activity.binding.tvSave.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Accounts.toasted("已无试用次数，开通VIP无限使用"));
        assertEquals(3, saved());
        // A VIP level of 1 lets the next save through, raising the count to 4.
        SPUtils.getInstance("sp_name_login").put("key_user_vip_level", 1);
        activity = edited(newer, result);
        // saved pictures are named by the second: a save within the same second would replace the first
        Thread.sleep(1100);
        activity.binding.tvSave.performClick();
        assertEquals(4, saved());

        // Opened without an edit result, the preview shows the delete action (hidden after an
        // edit), which removes the file and closes the screen.
        activity = open(older);
        activity.binding.tvDel.performClick();
        assertFalse(older.exists());
        assertTrue(Accounts.toasted("删除成功"));
        assertTrue(activity.isFinishing());
        // Clearing the login store again keeps a logged-in state from reaching other tests.
        SPUtils.getInstance("sp_name_login").clear();
    }
}
