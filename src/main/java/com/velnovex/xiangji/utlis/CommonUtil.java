package com.velnovex.xiangji.utlis;

import java.util.Collection;
import java.util.Locale;

public class CommonUtil {

    public static boolean isNull(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotNull(Collection<?> collection) {
        return !isNull(collection);
    }

    public static String getStr(String str) {
        return str == null ? "" : str;
    }

    /**
     * @param millis 时长(毫秒)
     * @return 时:分:秒
     */
    public static String formatDurationTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
