package com.velnovex.xiangji.utlis;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class CommonUtil {

    /**
     * 请求服务器的公共参数：当前用户和应用版本
     */
    public static Map<String, String> getCommonUserMap() {
        Map<String, String> map = new HashMap<>();
        map.put("uuid", SPUtils.getInstance("sp_name_login").getString("key_user_uuid"));
        map.put("version", AppUtils.getAppVersionName());
        return map;
    }
}
