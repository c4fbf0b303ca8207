/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu:GSYVideoPlayer, not served by any
 * registry here), with only the members VideoPlayActivity calls. It plays the file through Android's own
 * VideoView (android.media.MediaPlayer): a title bar with back button, the video, a full-screen button;
 * a tap on the video pauses or resumes it when touch is on (setIsTouchWiget).
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {

    private final VideoView videoView;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private String url;
    private boolean touchWidget;
    private boolean playing;
    private int position;
    private VideoAllCallBack callBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        top.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        top.addView(titleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        videoView.setOnCompletionListener(mp -> {
            playing = false;
            if (callBack != null) {
                callBack.onAutoComplete(url);
            }
        });
    }

    /** @return whether the file can be played */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // cacheWithPlay is ignored, so nothing is cached while playing, unlike GSYVideoPlayer,
        // which caches the stream when it is true.
        this.url = url;
        titleTextView.setText(title);
        return url != null;
    }

    public void startPlayLogic() {
        GSYVideoManager.add(this);
        videoView.setVideoPath(url);
        videoView.start();
        playing = true;
    }

    public void onVideoPause() {
        if (playing) {
            position = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    public void onVideoResume() {
        if (playing) {
            videoView.seekTo(position);
            videoView.start();
        }
    }

    public void release() {
        playing = false;
        videoView.stopPlayback();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Here touch only toggles pause and resume when the finger lifts. In GSYVideoPlayer,
        // setIsTouchWiget enables swipe gestures for seeking, volume and brightness, which this
        // stub lacks.
        if (!touchWidget || event.getAction() != MotionEvent.ACTION_UP) {
            return touchWidget;
        }
        if (playing) {
            onVideoPause();
            playing = false;
        } else {
            playing = true;
            onVideoResume();
        }
        return true;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        touchWidget = isTouchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }
}
