/*
 * Stand-in for GSYVideoPlayer's VideoAllCallBack (com.shuyu:GSYVideoPlayer, not served by any registry
 * here), the type of StandardGSYVideoPlayer.setVideoAllCallBack's argument; only the completion callback.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onAutoComplete(String url, Object... objects);
}
