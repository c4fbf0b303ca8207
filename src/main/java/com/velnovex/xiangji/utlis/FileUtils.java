/*
 * Locates template files in the app's external cache directory, lists the picture and video files
 * of a folder newest first, and deletes single files.
 */
package com.velnovex.xiangji.utlis;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileUtils {

    /**
     * @return 应用缓存目录下的文件 (水印模板的保存位置)
     */
    public static File getTargetFile(String fileName) {
        return new File(BaseUtils.getContext().getExternalCacheDir(), fileName);
    }

    /**
     * 目录下的作品, 最新的在前
     *
     * @param onlyPic 是否只要图片 (否则也包括视频)
     */
    public static List<File> getFilesAllMedia(String dirPath, boolean onlyPic) {
        List<File> result = new ArrayList<>();
        File[] files = new File(dirPath).listFiles();
        // listFiles returns null when the path is missing or is not a directory; that case gives
        // an empty list here.
        if (files == null) {
            return result;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            // Extensions are checked on the lowercased name, so .JPG and .Mp4 files are included
            // too.
            boolean isPic = name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
            if (file.isFile() && (isPic || (!onlyPic && name.endsWith(".mp4")))) {
                result.add(file);
            }
        }
        // Sorted by last-modified time in descending order, so the newest file comes first.
        Collections.sort(result, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
        return result;
    }

    public static boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        // Returns false for directories and missing paths, as well as when the delete itself
        // fails.
        return file.isFile() && file.delete();
    }
}
