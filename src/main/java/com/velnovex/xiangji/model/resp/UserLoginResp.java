/*
 * Holds a user's id, nickname, avatar, VIP level and remaining time. Only getters are declared, so
 * the values are read-only for callers.
 */
package com.velnovex.xiangji.model.resp;

/**
 * 用户信息（微信登录、用户信息查询的返回）
 */
public class UserLoginResp {
    private String uuid;
    private String nick_name;
    private String head_img;
    /**
     * int fields read 0 when unset, and String fields read null.
     */
    private int vip_level;
    private int time_left;

    public String getUuid() {
        return uuid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public int getVip_level() {
        return vip_level;
    }

    public int getTime_left() {
        return time_left;
    }
}
