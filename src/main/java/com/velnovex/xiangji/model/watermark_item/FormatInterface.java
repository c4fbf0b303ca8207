/*
 * Contract for items with selectable formats of type T: setFormat applies a chosen bean, and two
 * methods take raw FormatBean lists for previews and marking.
 */
package com.velnovex.xiangji.model.watermark_item;

import com.velnovex.xiangji.model.ohter.FormatBean;

import java.util.List;

public interface FormatInterface<T> {
    void setFormat(FormatBean<T> format);

    /**
     * 获取预览的格式
     */
    void getPreviewFormats(List<FormatBean> formatList);


    /**
     * 标记当前item 使用的是哪个 format
     */
    void markUseFormat(List<FormatBean> formatBeanList);
}
