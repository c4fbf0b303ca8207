/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu:GSYVideoPlayer, not served by any registry
 * here). Only what VideoPlayActivity calls: releaseAllVideos() stops and releases every player that
 * StandardGSYVideoPlayer started, as the real manager releases its shared media player.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {

    private static final List<StandardGSYVideoPlayer> players = new ArrayList<>();

    public static void add(StandardGSYVideoPlayer player) {
        if (!players.contains(player)) {
            players.add(player);
        }
    }

    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : players) {
            player.release();
        }
        players.clear();
    }
}
