/*
 * Small shared helpers: null-or-empty checks for collections, null-to-empty strings, an
 * hours:minutes:seconds formatter, and the base request parameters.
 */
package com.velnovex.xiangji.utlis;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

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
        // Example: 3725000 ms is 3725 s, which gives 01:02:05. Hours are not capped, so 100 hours
        // prints as 100.
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * 请求服务器的公共参数：当前用户和应用版本
     */
    public static Map<String, String> getCommonUserMap() {
        Map<String, String> map = new HashMap<>();
        // Reads the uuid from the same login store that VipUtils checks, so it is empty before
        // login.
        map.put("uuid", SPUtils.getInstance("sp_name_login").getString("key_user_uuid"));
        map.put("version", AppUtils.getAppVersionName());
        return map;
    }
}
