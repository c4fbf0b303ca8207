/*
 * Builds send intents that pass files as FileProvider content URIs and opens them through the
 * system chooser, for one image, one video or several files.
 */
package com.velnovex.xiangji.utlis;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 通过系统分享面板分享作品 (FileProvider 提供文件的 content:// 地址)
 */
public class ShareUtils {

    public static Uri getUri(Activity act, File file) {
        // The authority must match the provider declared in the manifest. getUriForFile throws for
        // files outside the provider's configured paths.
        return FileProvider.getUriForFile(act, act.getPackageName() + ".fileprovider", file);
    }

    public static void shareImage(Activity act, File file, String title) {
        share(act, file, "image/*", title);
    }

    public static void shareVideo(Activity act, File file, String title) {
        share(act, file, "video/*", title);
    }

    public static void share(Activity act, File file, String type, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, getUri(act, file));
        // Grants the receiving app read access to the content URI; without this grant the target
        // app cannot open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        act.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * 分享多个作品
     */
    public static void shareMultiplePic(Activity act, List<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            uris.add(getUri(act, new File(path)));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // The wildcard type lets one batch mix pictures and videos.
        intent.setType("*/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        act.startActivity(Intent.createChooser(intent, "分享"));
    }
}
