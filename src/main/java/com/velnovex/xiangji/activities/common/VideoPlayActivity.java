/*
 * Plays one video file in a GSY player and offers back, share and delete actions on it. The path
 * travels as an intent extra set by start and is stored by initData. initView then uses it to set
 * up and start the player, and the share and delete buttons reuse the same path. The lifecycle
 * overrides pause and resume the player with the activity and release the player when the activity
 * is destroyed.
 */
package com.velnovex.xiangji.activities.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velnovex.xiangji.R;
import com.blankj.utilcode.util.FileUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.databinding.ActivityVideoPlayBinding;
import com.velnovex.xiangji.utlis.ShareUtils;
import com.velnovex.xiangji.widget.CenterDialog;

import java.io.File;

public class VideoPlayActivity extends BaseActivity<ActivityVideoPlayBinding> {

    /**
     * 视频地址路径
     */
    public String videoPath;

    /**
     * Callers should launch the screen through this method so the extra key matches the one
     * initData reads.
     */
    public static void start(Context act, String videoPath) {
        Intent intent = new Intent(act, VideoPlayActivity.class);
        intent.putExtra("intent_video_play_path", videoPath);
        act.startActivity(intent);
    }

    @Override
    public void initData() {
        // If the extra is absent, videoPath stays null, and initView passes it straight to the
        // player and File.
        videoPath = getIntent().getStringExtra("intent_video_play_path");
    }

    @Override
    public void initView() {
        initStatusBar(R.color.white, true);
        binding.ivBack.setOnClickListener(v -> finish());
        // The player title is just the file-name part of the path.
        binding.gsyVideo.setUp(videoPath, true, FileUtils.getFileName(videoPath));
        binding.gsyVideo.getTitleTextView().setVisibility(View.VISIBLE);
        binding.gsyVideo.getBackButton().setVisibility(View.GONE);
        binding.gsyVideo.setIsTouchWiget(true);
        binding.gsyVideo.getBackButton().setOnClickListener(v -> onBackPressed());
        binding.gsyVideo.startPlayLogic();
        binding.gsyVideo.getFullscreenButton().setVisibility(View.GONE);
        binding.ivShare.setOnClickListener(v -> ShareUtils.shareVideo(this, new File(videoPath), "分享视频"));
        binding.ivDelete.setOnClickListener(v -> {
            // The listener fires for both registered button ids, but only the OK button deletes
            // the file.
            CenterDialog centerDialog = new CenterDialog(this, R.layout.dialog_show_tip,
                    new int[]{R.id.dialog_bt_dis, R.id.dialog_bt_ok}, false);
            centerDialog.setOnCenterClickListener((dialog, view) -> {
                if (view.getId() == R.id.dialog_bt_ok) {
                    //删除文件
                    File file = new File(videoPath);
                    // The result of delete is not checked, so the activity closes whether or not
                    // the file was removed.
                    file.delete();
                    finish();
                }
            });
            centerDialog.show();
            // Making the dialog non-cancelable forces the user to answer with one of the two
            // buttons.
            centerDialog.setCancelable(false);
            centerDialog.setText(R.id.dialog_tv_text, "请确认是否删除此文件");
        });
    }

    @Override
    public void onBackPressed() {
        //清除播放回调
        binding.gsyVideo.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.gsyVideo.onVideoResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.gsyVideo.onVideoPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This releases every GSY player instance, not only this screen's view.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }
}
