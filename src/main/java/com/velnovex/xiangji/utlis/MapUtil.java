/*
 * Lazily creates one instance whose constructor reports privacy display and consent to the
 * location and search SDKs. LocationHandle and WeatherSearchQueryHandle call getInstance before
 * they build any SDK client.
 */
package com.velnovex.xiangji.utlis;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;

/**
 * 高德地图: 定位和检索客户端创建之前, 先告知 SDK 隐私政策已展示并已同意 (隐私合规)
 */
public class MapUtil {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance, so
     * the privacy calls run once per process.
     */
    public static volatile MapUtil instance;

    private MapUtil() {
        Context context = BaseUtils.getContext();
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        ServiceSettings.updatePrivacyShow(context, true, true);
        ServiceSettings.updatePrivacyAgree(context, true);
    }

    public static MapUtil getInstance() {
        if (instance == null) {
            synchronized (MapUtil.class) {
                if (instance == null) {
                    instance = new MapUtil();
                }
            }
        }
        return instance;
    }
}
