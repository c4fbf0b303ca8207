/*
 * Watermark item for a plain text value. getPreviewValue returns the raw text, and
 * getTitleAndValue pairs it with baseTitle via getWmKvStr; loadWmValues appends that result as one
 * entry. maxLen is kept only for callers to read, and nothing here truncates the text.
 */
package com.velnovex.xiangji.model.watermark_item;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class StrWmItem extends BaseWmItem<String> {
    private String value;
    private int maxLen;

    public StrWmItem(String itemKey) {
        super(itemKey);
    }

    /**
     * The default value goes to BaseWmItem, and value stays null until setValue is called.
     */
    public StrWmItem(String itemKey, String itemDefaultValue) {
        super(itemKey, itemDefaultValue);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        WorkWmItemRw.writeValue(out, this, code);
    }

    private void readObject(ObjectInputStream ins) throws IOException, ClassNotFoundException {
        WorkWmItemRw.readValue(ins, this, code);
    }

    @Override
    public void loadWmValues(List<String> wmValueList) {
        wmValueList.add(getTitleAndValue());
    }

    @Override
    public String getTitleAndValue() {
        return getWmKvStr(baseTitle, this.value);
    }

    @Override
    public String getPreviewValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getMaxLen() {
        return maxLen;
    }

    public void setMaxLen(int maxLen) {
        this.maxLen = maxLen;
    }
}
