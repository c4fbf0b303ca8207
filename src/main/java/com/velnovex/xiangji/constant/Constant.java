/*
 * Shared constants: the WeChat app id, and the shape codes 0 to 3 passed to views such as the crop
 * frame.
 */
package com.velnovex.xiangji.constant;

public class Constant {

    /** 微信开放平台 AppID */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /** 形状: 空心方形、空心圆形、实心方形、实心圆形 */
    public static final int HOLLOW_SQUARE = 0;
    public static final int HOLLOW_CIRCLE = 1;
    public static final int SOLID_SQUARE = 2;
    public static final int SOLID_CIRCLE = 3;
}
