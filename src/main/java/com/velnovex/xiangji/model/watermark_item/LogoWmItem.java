/*
 * Watermark item for an image. The path set through setTitleValue is paired with the base title
 * for the watermark list, while the preview always shows a fixed enabled label. maxLen is only
 * stored, and serialization delegates to WorkWmItemRw.
 */
package com.velnovex.xiangji.model.watermark_item;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class LogoWmItem  extends BaseWmItem<String> {
    private int maxLen;

    public LogoWmItem(String itemKey) {
        super(itemKey);
    }

    public LogoWmItem(String itemKey, String itemDefaultValue) {
        super(itemKey, itemDefaultValue);
    }

    /**
     * Set only by setTitleValue, and null until then.
     */
    private String imgPath ;

    @Override
    public void loadWmValues(List<String> wmValueList) {
        wmValueList.add(getTitleAndValue());
    }

    @Override
    public String getTitleAndValue() {
        return getWmKvStr(baseTitle, this.imgPath);
    }

    @Override
    public String getPreviewValue() {
        // The text is constant whatever imgPath holds, so even a null path previews as enabled.
        return "已开启";
    }

    public int getMaxLen() {
        return maxLen;
    }

    public void setMaxLen(int maxLen) {
        this.maxLen = maxLen;
    }

    public void setTitleValue(String titleValue) {
        this.imgPath = titleValue;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        WorkWmItemRw.writeValue(out, this, code);
    }

    private void readObject(ObjectInputStream ins) throws IOException, ClassNotFoundException {
        WorkWmItemRw.readValue(ins, this, code);
    }
}
