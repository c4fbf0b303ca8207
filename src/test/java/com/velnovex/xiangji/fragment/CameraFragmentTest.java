/*
 * Drives CameraActivity under Robolectric to check the photo and video tabs from the user's side.
 * open() builds the activity and, for the video tab, switches the bottom navigation. It then takes
 * the tab from the nav host's primary navigation fragment. Before each test the watermark template
 * lists are filled. After each test the activity is torn down and the database singleton reset.
 * The helpers drain the main looper, answer the permission request and collect a view tree's
 * texts. The tests cover the permission overlay and the template saved in "WmSaveCameraTemplate".
 * They also cover the single free capture before the login prompt, the camera controls, the
 * watermark picker, editor and place list, and the setting button.
 */
package com.velnovex.xiangji.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.otaliastudios.cameraview.CameraFrames;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.filters.SepiaFilter;
import com.velnovex.xiangji.Accounts;
import com.velnovex.xiangji.Pictures;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.activities.common.AlbumActivity;
import com.velnovex.xiangji.activities.common.CameraActivity;
import com.velnovex.xiangji.activities.common.EditBabyInfoActivity;
import com.velnovex.xiangji.activities.common.EditWatermarkActivity;
import com.velnovex.xiangji.activities.common.LocationListActivity;
import com.velnovex.xiangji.activities.mine.LoginActivity;
import com.velnovex.xiangji.constant.FileConstant;
import com.velnovex.xiangji.database.AppDatabase;
import com.velnovex.xiangji.database.BabyInfoBean;
import com.velnovex.xiangji.database.BabyInfoBeanUtils;
import com.velnovex.xiangji.model.WatermarkManage;
import com.velnovex.xiangji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.xiangji.model.watermark_temp.WmBabyTemplate;
import com.velnovex.xiangji.model.watermark_temp.WmCustomTemplate;
import com.velnovex.xiangji.model.watermark_temp.WmWorkTemplate;
import com.velnovex.xiangji.utlis.BaseUtils;
import com.velnovex.xiangji.utlis.FileUtils;
import com.velnovex.xiangji.utlis.watermark.WorkWmTemplateSerializeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraFragmentTest {

    /**
     * These are the four runtime permissions the tabs request; most tests grant them before
     * opening, and the settings test grants then denies them so each loop round starts refused.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO};
    /**
     * Kept in a field so close() can tear down whichever activity was opened last.
     */
    private ActivityController<CameraActivity> controller;

    @Before
    public void homeFilledTheTemplates() {
        // Runs before every test so the picker pages and the first launch have templates to read.
        WatermarkManage.initWatermarkTemp();
    }

    @After
    public void close() {
        // Follows the lifecycle order pause, stop, destroy; skipped when a test has already
        // destroyed the activity and cleared the field.
        if (controller != null) controller.pause().stop().destroy();
        AppDatabase.getInstance(BaseUtils.getContext()).close();
        AppDatabase.instance = null;
    }

    static void idle() {
        // Runs every task queued on the main looper, so posted UI updates and fragment changes
        // take effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Fragment> T open(Class<T> tab) {
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(CameraActivity.class).setup();
        CameraActivity activity = controller.get();
        // Only the video tab needs a navigation change; any other class is read from the tab shown
        // after setup.
        if (tab == VideoFragment.class) {
            activity.binding.navView.setSelectedItemId(R.id.navigation_video);
            idle();
        }
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_camera);
        // The cast throws ClassCastException if the tab on screen is not of the requested class.
        return tab.cast(host.getChildFragmentManager().getPrimaryNavigationFragment());
    }

    private static String shownTemplate() {
        // Reads back the template the camera last serialized, so its title shows which template
        // the preview uses.
        BaseWorkWmTemplate template = WorkWmTemplateSerializeUtils.getDeserialize(FileUtils.getTargetFile("WmSaveCameraTemplate"));
        return template.getTitle();
    }

    private static byte[] jpeg() throws Exception {
        // The striped picture is written to the cache directory and its bytes are later handed to
        // the camera view as a captured frame.
        File picture = Pictures.stripes(RuntimeEnvironment.getApplication().getCacheDir(), "frame.jpg");
        return Files.readAllBytes(picture.toPath());
    }

    /** Taps the permission screen's button and answers the request: all granted, or all refused for good. */
    private static void answerPermissionRequest(Fragment tab, boolean grant) {
        // This button sits on the overlay shown while permissions are missing.
        tab.requireView().findViewById(R.id.tv_req_permission).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(tab.requireActivity()).getLastRequestedPermission();
        assertNotNull(request);
        // The array starts as zeros and PERMISSION_GRANTED is 0, so on the grant path every entry
        // already reads granted; the application-level grant is added so later permission checks
        // agree.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            // All denied with no app-level grant is the case the refusal test expects to lead to
            // the system settings screen.
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        tab.requireActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    @Test
    public void permissionScreenThenTheFirstOrTheLastTemplate() {
        CameraFragment camera = open(CameraFragment.class);
        // Without permissions the overlay covers the preview.
        assertEquals(View.VISIBLE, camera.binding.rlPermissionRequest.getVisibility());

        answerPermissionRequest(camera, true);
        assertEquals(View.GONE, camera.binding.rlPermissionRequest.getVisibility());
        // One child in subview means exactly one watermark view is drawn over the preview.
        assertEquals(1, camera.binding.subview.getChildCount());
        // With no template saved yet, the first launch shows "打卡水印".
        assertEquals("打卡水印", shownTemplate());
        // No location arrives in the test, so both coordinate lines keep their placeholder text.
        assertTrue(texts(camera.binding.subview).toString(), texts(camera.binding.subview).containsAll(List.of("经度：正在获取...", "纬度：正在获取...")));

        // the next time the camera opens with the template used last
        WorkWmTemplateSerializeUtils.serializeTemplate(new WmWorkTemplate().setDeserialize(), FileUtils.getTargetFile("WmSaveCameraTemplate"));
        // The first activity is destroyed before reopening so a single controller is live; the
        // earlier grant still holds, so the overlay stays hidden.
        controller.pause().stop().destroy();
        camera = open(CameraFragment.class);
        assertEquals(View.GONE, camera.binding.rlPermissionRequest.getVisibility());
        assertEquals("会议记录", shownTemplate());
        assertEquals(1, camera.binding.subview.getChildCount());
    }

    @Test
    public void refusedForGoodThenAllowedInTheSettings() {
        // Both tabs share the same permission flow, so one loop checks each of them in turn.
        for (Class<? extends Fragment> tab : List.of(CameraFragment.class, VideoFragment.class)) {
            Fragment fragment = open(tab);
            answerPermissionRequest(fragment, false);
            // After a final refusal the tab sends the user to this app's details page in the
            // system settings.
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    shadowOf(fragment.requireActivity()).getNextStartedActivity().getAction());

            // allowed there; back in the app the tab opens as after the in-app grant
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
            // Returning from settings replays pause, stop, restart and resume; the assertions
            // expect the tab to pick up the new grant on the way back.
            controller.pause().stop().restart().resume();
            idle();
            assertEquals(View.GONE, fragment.requireView().findViewById(R.id.rl_permission_request).getVisibility());
            assertEquals(1, ((android.view.ViewGroup) fragment.requireView().findViewById(R.id.subview)).getChildCount());
            // Tearing down and revoking again makes the next round start from the refused state.
            controller.pause().stop().destroy();
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        }
        // The last activity is already destroyed, so close() must not destroy it a second time.
        controller = null;
    }

    @Test
    public void firstPhotoIsFreeAndLandsInTheAlbumThenTheTrialAsks() throws Exception {
        // Granting before opening skips the overlay entirely.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        CameraFragment camera = open(CameraFragment.class);

        camera.binding.ivTakePhoto.performClick();
        // pictureTaken feeds the JPEG bytes into the camera view as if the shutter had fired.
        CameraFrames.pictureTaken(camera.binding.cameraView, jpeg());
        // The save completes asynchronously, so the test polls for up to five seconds, sleeping 20
        // ms and draining the looper each round; list() returns null while the save folder does
        // not exist yet.
        long deadline = System.currentTimeMillis() + 5000;
        while (new File(FileConstant.CAMERA_SAVE_FOLDER).list() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idle();
        }
        // One capture gives one preview file, one saved file and one database row.
        assertEquals(1, new File(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER).list().length);
        assertEquals(1, new File(FileConstant.CAMERA_SAVE_FOLDER).list().length);
        assertEquals(1, AppDatabase.getInstance(BaseUtils.getContext()).query("SELECT * FROM table_save_file", null).getCount());

        // the free photo is used: a new user is asked to log in (and then to become a member)
        camera.binding.ivTakePhoto.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("intentGoVipPage", false));

        // The album entry opens AlbumActivity even after the trial is used up.
        camera.binding.llAlbum.performClick();
        assertEquals(AlbumActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void flashSwitchAspectRatioAndFilter() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        CameraFragment camera = open(CameraFragment.class);

        // The first flash tap gives TORCH on the back camera; after switching to the front, a
        // second tap shows a toast and leaves the flash as it was.
        camera.binding.ivCameraFlash.performClick();
        assertEquals(Flash.TORCH, camera.binding.cameraView.getFlash());
        camera.binding.ivCameraSwitch.performClick();
        assertEquals(Facing.FRONT, camera.binding.cameraView.getFacing());
        camera.binding.ivCameraFlash.performClick();
        assertTrue(Accounts.toasted("前置摄像头无法启用闪光灯"));
        assertEquals(Flash.TORCH, camera.binding.cameraView.getFlash());

        // 3:4 at first, the full screen after the toggle
        int width = camera.binding.cameraView.getLayoutParams().width;
        // At 3:4 the height is width × 4 / 3 in integer maths; a width of 1080 gives 1440.
        assertEquals(width * 4 / 3, camera.binding.cameraView.getLayoutParams().height);
        camera.binding.ivCameraScale.performClick();
        assertEquals(camera.binding.rlBg.getHeight(), camera.binding.cameraView.getLayoutParams().height);
        // The ratio check above would pass as 0 == 0 on an unmeasured view, so the width must be
        // positive.
        assertTrue(width > 0);

        camera.binding.llFilter.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView filters = popup.getContentView().findViewById(R.id.rv_camera_filter);
        // Idling lets the popup's RecyclerView lay out its rows so view holders exist for the
        // click.
        idle();
        // Position 15 in the filter list is the one the assertion expects to set a SepiaFilter.
        filters.findViewHolderForAdapterPosition(15).itemView.performClick();
        assertTrue(camera.binding.cameraView.getFilter() instanceof SepiaFilter);
    }

    @Test
    public void watermarkPickerEditorAndPlace() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        CameraFragment camera = open(CameraFragment.class);

        // the picker: its choice renders on the preview
        camera.binding.llWatermark.performClick();
        idle();
        assertEquals(View.VISIBLE, camera.binding.flWatermarkDialog.getVisibility());
        // The picker is a child fragment held in fl_watermark_dialog.
        WatermarkDialogFragment dialog = (WatermarkDialogFragment) camera.getChildFragmentManager().findFragmentById(R.id.fl_watermark_dialog);
        // On page 3 the row at position 1 holds the "会议记录" template that the next assertion
        // expects.
        dialog.binding.vpSearch.setCurrentItem(3, false);
        idle();
        RecyclerView work = ((WatermarkTypeFragment) ((com.velnovex.xiangji.adapter.WatermarkSelPagerAdapter)
                dialog.binding.vpSearch.getAdapter()).getItem(3)).binding.rvWatermark;
        work.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("会议记录", shownTemplate());

        // tapping the watermark opens its editor; the edited template comes back
        camera.binding.subview.getChildAt(0).performClick();
        // The editor is started for result from the fragment's host activity, with the template as
        // a serializable extra.
        Intent edit = shadowOf(camera.mActivity).getNextStartedActivityForResult().intent;
        assertEquals(EditWatermarkActivity.class.getName(), edit.getComponent().getClassName());
        BaseWorkWmTemplate template = (BaseWorkWmTemplate) edit.getSerializableExtra("toWmAssemblyActivity_BaseWorkWmTemplate");
        ((com.velnovex.xiangji.model.watermark_item.StrWmItem) template.getWmItemList().get(3)).setValue("周例会");
        // onActivityResult is called directly with the request code, result code and extra the
        // fragment reads the edited template from; the changed value must then be drawn on the
        // preview.
        camera.onActivityResult(1020, 1030, new Intent().putExtra("wmAssemblyActivity_Return_WorkWmTemplate", template));
        idle();
        assertTrue(texts(camera.binding.subview).contains("周例会"));

        // the place list: the chosen place shows
        camera.binding.llLocation.performClick();
        assertEquals(LocationListActivity.class.getName(),
                shadowOf(camera.mActivity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // A place built by hand with the title "橘子洲" is returned under the extra the location list
        // uses.
        PoiItem poi = new PoiItem("1", new LatLonPoint(28.2, 112.9), "橘子洲", "岳麓区");
        camera.onActivityResult(201, 203, new Intent().putExtra("mapActivity_Result_PoiBean", poi));
        idle();
        assertTrue(texts(camera.binding.subview).toString(), texts(camera.binding.subview).toString().contains("橘子洲"));
    }

    @Test
    public void settingButtonOpensLogoSettingsOrTheBabies() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Saving the custom template first makes the camera open with it, so the setting button
        // reads "Logo设置".
        WorkWmTemplateSerializeUtils.serializeTemplate(new WmCustomTemplate().setDeserialize(), FileUtils.getTargetFile("WmSaveCameraTemplate"));
        CameraFragment camera = open(CameraFragment.class);
        assertEquals("Logo设置", camera.binding.tvSettingInfo.getText().toString());
        camera.binding.tvSettingInfo.performClick();
        // The logo popup contains a size seekbar.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.seekbar_pic_size));
        controller.pause().stop().destroy();

        // With the baby template and no baby saved, the button reads "添加宝宝" and opens the baby
        // editor.
        WorkWmTemplateSerializeUtils.serializeTemplate(new WmBabyTemplate().setDeserialize(), FileUtils.getTargetFile("WmSaveCameraTemplate"));
        camera = open(CameraFragment.class);
        assertEquals("添加宝宝", camera.binding.tvSettingInfo.getText().toString());
        camera.binding.tvSettingInfo.performClick();
        assertEquals(EditBabyInfoActivity.class.getName(),
                shadowOf(camera.mActivity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Once a baby exists, the same button shows a popup with the baby list instead of the
        // editor.
        BabyInfoBeanUtils.insertOrUpdateInfo(new BabyInfoBean("豆豆", 0L), true);
        camera.binding.tvSettingInfo.performClick();
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_baby_info));
    }

    @Test
    public void videoTabRecordsWithTheClockAndTheSameTrial() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        VideoFragment video = open(VideoFragment.class);

        video.binding.ivTakePhoto.performClick();
        assertEquals(View.VISIBLE, video.binding.tvTime.getVisibility());
        assertEquals("00:00:00", video.binding.tvTime.getText().toString());
        // Advancing the main looper's clock by two seconds runs the timer updates posted in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("00:00:02", video.binding.tvTime.getText().toString());

        // A four-byte file in the preview folder is handed to the camera view as the finished
        // recording, and one file must then appear in the save folder.
        File recorded = new File(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER, "recorded.mp4");
        Files.write(recorded.toPath(), new byte[]{0, 0, 0, 24});
        CameraFrames.videoTaken(video.binding.cameraView, recorded);
        assertEquals(1, new File(FileConstant.CAMERA_SAVE_FOLDER).list().length);

        // the free recording is used
        video.binding.ivTakePhoto.performClick();
        // The first recording used the trial, so the next tap sends a signed-out user to login.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Walks the tree depth-first, parent before children, and includes the text of hidden
     * TextViews as well.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof android.widget.TextView) texts.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts.addAll(texts(group.getChildAt(i)));
        }
        return texts;
    }
}
