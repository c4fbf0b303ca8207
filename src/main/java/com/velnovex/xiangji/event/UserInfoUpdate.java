package com.velnovex.xiangji.event;

/**
 * 用户信息更新
 *
 */
public class UserInfoUpdate {

}
