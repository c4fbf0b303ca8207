/*
 * Capture information handed to a watermark template while it loads.
 */
package com.velnovex.xiangji.model.ohter;

/**
 * 水印模板加载时的拍摄信息, 时间为 0 时水印显示当前时间
 */
public class WorkWmExif {
    /**
     * Only a getter is declared, so a new instance reports 0.
     */
    private long mill;

    public long getMill() {
        return mill;
    }
}
