/*
 * Holds three folder paths as static strings, which stay null until init is called; App.onCreate
 * calls it at start.
 */
package com.velnovex.xiangji.constant;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileConstant {

    /** 系统相册目录, 拍摄和保存的作品复制一份到这里 */
    public static String CAMERA_SAVE_FOLDER;
    /** 应用内作品目录, 相册页展示这里的照片和视频 */
    public static String CAMERA_PREVIEW_SAVE_FOLDER;
    /** 编辑过程中的临时图片目录 */
    public static String CAMERA_EDIT_FOLDER;

    public static void init(Context context) {
        // This is a Camera folder under the public DCIM directory; the other two are app-specific
        // external folders named preview and edit.
        CAMERA_SAVE_FOLDER = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").getAbsolutePath();
        CAMERA_PREVIEW_SAVE_FOLDER = context.getExternalFilesDir("preview").getAbsolutePath();
        CAMERA_EDIT_FOLDER = context.getExternalFilesDir("edit").getAbsolutePath();
    }
}
