/*
 * Base for watermark items that carry a key, an optional default value, a title, a code and
 * selection and final flags. Subclasses decide how raw values are loaded, how title and value pair
 * into type T, and what preview text to show. getWmKvStr joins a title and a value into the final
 * displayed text. Fields are public and also have accessors, so both routes change the same state.
 */
package com.velnovex.xiangji.model.watermark_item;

import com.velnovex.xiangji.utlis.CommonUtil;

import java.io.Serializable;
import java.util.List;

public abstract class BaseWmItem<T> implements Serializable {
    //id
    public int id;
    // 水印KEY
    public String itemKey;

    /**
     * Defaults to 0 unless setCode is called.
     */
    public int code;

    /**
     * 参数标题
     */
    public String baseTitle;
    public String itemDefaultValue;

    /**
     * New items count as selected until setSelect(false) is called.
     */
    public boolean isSelect = true;

    /**
     * Defaults to false.
     */
    public boolean isFinal;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemKey() {
        return itemKey;
    }

    public String getBaseTitle() {
        return baseTitle;
    }

    public void setBaseTitle(String baseTitle) {
        this.baseTitle = baseTitle;
    }


    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setFinal(boolean aFinal) {
        isFinal = aFinal;
    }

    public boolean isFinal() {
        return isFinal;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public String getItemDefaultValue() {
        return itemDefaultValue;
    }

    public void setItemDefaultValue(String itemDefaultValue) {
        this.itemDefaultValue = itemDefaultValue;
    }

    /**
     * itemDefaultValue stays null with this constructor.
     */
    public BaseWmItem(String itemKey) {
        this.itemKey = itemKey;
    }

    public BaseWmItem(String itemKey, String itemDefaultValue) {
        this.itemKey = itemKey;
        this.itemDefaultValue = itemDefaultValue;
    }

    /**
     * Each subclass defines how a list of raw strings maps onto its own fields.
     */
    public abstract void loadWmValues(List<String> values);

    public abstract T getTitleAndValue();


    public abstract String getPreviewValue();

    /**
     * 获取最终显示的水印内容
     */
    public String getWmKvStr(String title, String value) {
        // Title and value are joined with no separator and then trimmed, so spacing must come from
        // the parts: "Time: " and " 12:00 " give "Time:  12:00". Reassigning the parameter leaves
        // the caller's argument unchanged.
        value = CommonUtil.getStr(title) + CommonUtil.getStr(value);
        return value.trim();
    }


    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
