/*
 * Holds an integer payment result code, readable directly or through getResult.
 */
package com.velnovex.xiangji.event;

/**
 * 微信支付
 *
 */
public class WXPayEvent {

    public int result;

    public WXPayEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
