/*
 * Pairs a format value of any type with a selection flag and an optional preview string, so a list
 * of such beans can show previews and mark the chosen entry.
 */
package com.velnovex.xiangji.model.ohter;

import java.io.Serializable;

public class FormatBean<T> implements Serializable {
    private T format;
    /**
     * Starts false and changes only through setSelect.
     */
    private boolean isSelect;
    private String previewValue;

    /**
     * Leaves format and previewValue null and isSelect false.
     */
    public FormatBean() {

    }

    /**
     * previewValue stays null until set separately.
     */
    public FormatBean(T format) {
        this.format = format;
    }

    public FormatBean(T format, String previewValue) {
        this.format = format;
        this.previewValue = previewValue;
    }

    public T getFormat() {
        return format;
    }


    public String getPreviewValue() {
        return previewValue;
    }

    public void setPreviewValue(String previewValue) {
        this.previewValue = previewValue;
    }

    public void setFormat(T format) {
        this.format = format;
    }


    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
