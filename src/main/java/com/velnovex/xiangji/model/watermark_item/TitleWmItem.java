/*
 * Watermark item for a title text set through setTitleValue. The preview shows that text, and
 * getTitleAndValue pairs it with baseTitle through getWmKvStr to form the single entry that
 * loadWmValues adds. maxLen is stored for callers only, and serialization delegates to
 * WorkWmItemRw.
 */
package com.velnovex.xiangji.model.watermark_item;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class TitleWmItem extends BaseWmItem<String> {

    private String titleValue;
    private int maxLen;

    public TitleWmItem(String itemKey) {
        super(itemKey);
    }

    /**
     * The default value is handed to BaseWmItem; titleValue itself stays null until setTitleValue
     * runs.
     */
    public TitleWmItem(String itemKey, String itemDefaultValue) {
        super(itemKey, itemDefaultValue);
    }

    @Override
    public void loadWmValues(List<String> wmValueList) {
        wmValueList.add(getTitleAndValue());
    }

    @Override
    public String getTitleAndValue() {
        return getWmKvStr(baseTitle, this.titleValue);
    }

    @Override
    public String getPreviewValue() {
        return titleValue;
    }

    public int getMaxLen() {
        return maxLen;
    }

    public void setMaxLen(int maxLen) {
        this.maxLen = maxLen;
    }


    public void setTitleValue(String titleValue) {
        this.titleValue = titleValue;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        WorkWmItemRw.writeValue(out, this, code);
    }

    private void readObject(ObjectInputStream ins) throws IOException, ClassNotFoundException {
        WorkWmItemRw.readValue(ins, this, code);
    }
}
