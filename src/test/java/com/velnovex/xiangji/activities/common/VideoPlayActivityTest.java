package com.velnovex.xiangji.activities.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.VideoView;

import com.velnovex.xiangji.Pictures;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.constant.FileConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @Test
    public void playsSharesAndDeletesAfterConfirm() throws Exception {
        Pictures.clearSharedFolders();
        File video = new File(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER, "20261210_video.mp4");
        video.getParentFile().mkdirs();
        // Only a short header is written; the checks need the file to exist on disk at this path,
        // and Robolectric's VideoView shadow records the path and play state rather than decoding
        // the video.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Intent intent = new Intent().putExtra("intent_video_play_path", video.getAbsolutePath());
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();

        // The VideoView is the first child of the gsyVideo container; its shadow exposes the path
        // the activity set.
        VideoView player = (VideoView) activity.binding.gsyVideo.getChildAt(0);
        assertEquals(video.getAbsolutePath(), shadowOf(player).getVideoPath());
        assertTrue(player.isPlaying());
        assertEquals("20261210_video.mp4", activity.binding.gsyVideo.getTitleTextView().getText().toString());

        activity.binding.ivShare.performClick();
        // The started activity is a chooser; the send intent is wrapped inside it under
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.velnovex.xiangji.fileprovider", uri.getAuthority());

        activity.binding.ivDelete.performClick();
        // The dismiss button must leave the file and the activity untouched.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bt_dis).performClick();
        assertTrue(video.exists());
        assertFalse(activity.isFinishing());
        activity.binding.ivDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bt_ok).performClick();
        // The looper is drained after OK so work the button's handler posted, the deletion and the
        // finish, has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(video.exists());
        assertTrue(activity.isFinishing());
    }
}
