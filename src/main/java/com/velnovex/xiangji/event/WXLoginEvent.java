package com.velnovex.xiangji.event;

/**
 * 微信登录
 *
 */
public class WXLoginEvent {
}
