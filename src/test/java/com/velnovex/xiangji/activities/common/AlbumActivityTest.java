/*
 * Exercises the album screen under Robolectric with files written into the camera preview folder.
 * It covers grouping by modification day with the newest first, opening a preview or video
 * playback, and select mode with select-all, delete and share. It also covers leaving select mode
 * with back. Each test starts by emptying FileProvider's folder cache. idle() advances the main
 * looper's clock by a second each time.
 */
package com.velnovex.xiangji.activities.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.xiangji.Accounts;
import com.velnovex.xiangji.Pictures;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.adapter.AlbumAdapter;
import com.velnovex.xiangji.constant.FileConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    private static void idle() {
        // idleFor moves the paused looper's clock forward a second, which also runs tasks posted
        // with delays up to that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the n-th picture of the day at the given row. */
    private static void tap(AlbumActivity activity, int day, int n) {
        RecyclerView days = activity.binding.rvAlbum;
        ((AlbumAdapter.ViewHolder) days.getChildViewHolder(days.getChildAt(day))).picRv.getChildAt(n).performClick();
        idle();
    }

    private static String title(AlbumActivity activity) {
        return activity.binding.tvToolbarTitle.getText().toString();
    }

    @Test
    public void groupsByDaySelectsDeletesSharesAndLeavesSelectMode() throws Exception {
        Pictures.clearSharedFolders();
        ActivityController<AlbumActivity> controller = Robolectric.buildActivity(AlbumActivity.class).setup();
        AlbumActivity activity = controller.get();
        // With the folder empty, the placeholder shows and the list is hidden.
        assertEquals(View.VISIBLE, activity.binding.rlPlaceholder.getVisibility());
        assertEquals(View.GONE, activity.binding.rvAlbum.getVisibility());

        File dir = new File(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER);
        File older = Pictures.stripes(dir, "a.jpg");
        // Set a minute back so that b.png is the newer of today's two; the video is set a day back
        // so it forms a second day group.
        older.setLastModified(System.currentTimeMillis() - 60000);
        File newer = Pictures.stripes(dir, "b.png");
        File video = new File(dir, "c.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        long yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L;
        video.setLastModified(yesterday);
        // Pausing and resuming makes the screen reload the folder, which brings the new files in.
        controller.pause().resume();
        idle();
        assertEquals(View.GONE, activity.binding.rlPlaceholder.getVisibility());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // keyList holds one yyyy-MM-dd key per day, today first; fileList.get(0) holds today's
        // files, newest first.
        assertEquals(List.of(day.format(new Date()), day.format(new Date(yesterday))), activity.adapter.keyList);
        assertEquals(List.of(newer, older), activity.adapter.fileList.get(0));

        // Item 1 of today's row is a.jpg, since b.png sorts first; item 0 of yesterday's row is
        // the video, which opens the player instead of the preview.
        tap(activity, 0, 1);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(older.getPath(), preview.getStringExtra("intent_pic_preview_path"));
        tap(activity, 1, 0);
        assertEquals(VideoPlayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Outside select mode the right toolbar button enters it with nothing chosen; inside, it
        // toggles select-all, so the next two taps give 3 and then 0.
        activity.binding.tvToolbarRight.performClick();
        assertEquals("已选中0项", title(activity));
        assertEquals(View.VISIBLE, activity.binding.llBottomTool.getVisibility());
        // Deleting with nothing selected only warns.
        activity.binding.llDel.performClick();
        assertTrue(Accounts.toasted("请先选择一张图片！"));
        activity.binding.tvToolbarRight.performClick();
        assertEquals("已选中3项", title(activity));
        assertEquals("取消全选", activity.binding.tvToolbarRight.getText().toString());
        activity.binding.tvToolbarRight.performClick();
        assertEquals("已选中0项", title(activity));

        // In select mode a tap on b.png toggles its selection instead of opening a preview.
        tap(activity, 0, 0);
        assertEquals("已选中1项", title(activity));
        activity.binding.llShare.performClick();
        // Sharing starts a chooser; the SEND_MULTIPLE intent sits inside it under EXTRA_INTENT,
        // carrying one URI per selected file.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        List<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        assertTrue(uris.get(0).toString().endsWith("/b.png"));

        // Deleting removes the file, leaves select mode and reloads, so today's group holds only
        // a.jpg; entering select mode again and selecting all then counts a.jpg and the video.
        activity.binding.llDel.performClick();
        idle();
        assertFalse(newer.exists());
        assertTrue(Accounts.toasted("删除成功！"));
        assertEquals("相册", title(activity));
        assertEquals(View.GONE, activity.binding.llBottomTool.getVisibility());
        assertEquals(List.of(older), activity.adapter.fileList.get(0));
        activity.binding.tvToolbarRight.performClick();
        activity.binding.tvToolbarRight.performClick();
        assertEquals("已选中2项", title(activity));

        // Back in select mode is consumed: it returns true and leaves select mode, without
        // finishing the screen or deleting the selection.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("相册", title(activity));
        assertFalse(activity.isFinishing());
        assertTrue(older.exists() && video.exists());
    }

    @Test
    public void daysScrolledIntoViewShowTheSelection() throws Exception {
        Pictures.clearSharedFolders();
        File dir = new File(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER);
        // Eight pictures, each a day older than the last, give eight day rows.
        for (int day = 0; day < 8; day++) {
            Pictures.stripes(dir, day + ".jpg").setLastModified(System.currentTimeMillis() - day * 24 * 3600 * 1000L);
        }
        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        idle();
        // Only select mode is entered, with nothing chosen; the last row, bound after the scroll,
        // must still show the selection mark on its pictures.
        activity.binding.tvToolbarRight.performClick();
        idle();
        RecyclerView days = activity.binding.rvAlbum;
        days.scrollToPosition(7);
        idle();
        AlbumAdapter.ViewHolder last = (AlbumAdapter.ViewHolder) days.findViewHolderForAdapterPosition(7);
        assertEquals(View.VISIBLE, last.picRv.getChildAt(0).findViewById(R.id.selectIv).getVisibility());
    }
}
