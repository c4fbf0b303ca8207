/*
 * Holds the special watermark items gathered while a template is parsed: two lists of strings, a
 * time-and-date item, a date item and a title item. Each getter returns whatever its setter last
 * stored, or null if it was never set.
 */
package com.velnovex.xiangji.model.watermark_item;

import java.util.List;

/**
 * 模板解析时整理出的特殊水印项: 单独显示的时间、日期、标题, 以及列表显示的文字
 */
public class SpecialWorkWmItem {
    /**
     * The list reference is stored as given and not copied, so later changes to the caller's list
     * show through here.
     */
    private List<String> values;
    /**
     * Kept apart from values, and likewise stored by reference.
     */
    private List<String> values2;
    /**
     * Stays null until setTimeDateWmItem is called.
     */
    private TimeDateWmItem timeDateWmItem;
    private DateWmItem dateWmItem;
    /**
     * The title item is a StrWmItem, and null until set.
     */
    private StrWmItem titleWmItem;

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public List<String> getValues2() {
        return values2;
    }

    public void setValues2(List<String> values2) {
        this.values2 = values2;
    }

    public TimeDateWmItem getTimeDateWmItem() {
        return timeDateWmItem;
    }

    public void setTimeDateWmItem(TimeDateWmItem timeDateWmItem) {
        this.timeDateWmItem = timeDateWmItem;
    }

    public DateWmItem getDateWmItem() {
        return dateWmItem;
    }

    public void setDateWmItem(DateWmItem dateWmItem) {
        this.dateWmItem = dateWmItem;
    }

    public StrWmItem getTitleWmItem() {
        return titleWmItem;
    }

    public void setTitleWmItem(StrWmItem titleWmItem) {
        this.titleWmItem = titleWmItem;
    }
}
