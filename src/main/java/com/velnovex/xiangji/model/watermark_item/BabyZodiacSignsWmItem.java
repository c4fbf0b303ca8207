/*
 * Watermark item that shows either the star sign or the Chinese zodiac animal for a birthday,
 * chosen by the selected format. Each of the two formats holds a single label, which serves both
 * as the preview text in the picker and as the text getPreviewValue compares against. When a
 * birthday is set, each read recomputes value from it; otherwise the last text given to setValue,
 * or null, is returned. Serialization goes through WorkWmItemRw.
 */
package com.velnovex.xiangji.model.watermark_item;

import com.velnovex.xiangji.model.ohter.FormatBean;
import com.velnovex.xiangji.utlis.BirthdayUtils;
import com.velnovex.xiangji.utlis.watermark.FormatUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class BabyZodiacSignsWmItem extends BaseWmItem<String> implements FormatInterface<String[]> {

    /**
     * {"星座"},{"生肖"}
     */
    public transient static final String[][] FORMATS = new String[][]{
            {"星座"}, {"生肖"}
    };
    private String value;

    /**
     * Epoch milliseconds, where 0 means unset and skips recomputation. It is marked transient, so
     * default field serialization leaves it out.
     */
    private transient long birthdayDate;
    private FormatBean<String[]> mFormat;
    private String selType;

    public BabyZodiacSignsWmItem(String itemKey) {
        super(itemKey);
    }

    public FormatBean<String[]> getFormat() {
        return mFormat;
    }

    public long getBirthdayDate() {
        return birthdayDate;
    }

    public void setBirthdayDate(long birthdayDate) {
        this.birthdayDate = birthdayDate;
    }

    @Override
    public void setFormat(FormatBean<String[]> format) {
        mFormat = format;
    }

    @Override
    public void getPreviewFormats(List<FormatBean> formatList) {
        // Adds one FormatBean per entry, using the label itself as the preview; for example,
        // {"星座"} yields the preview "星座".
        for (int i = 0; i < FORMATS.length; i++) {
            formatList.add(new FormatBean(FORMATS[i], FORMATS[i][0]));
        }
    }

    @Override
    public void markUseFormat(List<FormatBean> formatBeanList) {
        FormatUtils.markUseFormat(formatBeanList, mFormat);
    }

    @Override
    public void loadWmValues(List<String> wmValueList) {
        wmValueList.addAll(Arrays.asList(getTitleAndValue()));
    }

    @Override
    public String getTitleAndValue() {
        return getPreviewValue();
    }


    @Override
    public String getPreviewValue() {
        // Both checks must hold before anything is recomputed. A preview text matching neither
        // label also leaves value as it was.
        if (null != getFormat().getPreviewValue() && birthdayDate != 0) {
            if (getFormat().getPreviewValue().equals("星座")) {
                value = BirthdayUtils.getConstellation(new Date(birthdayDate));
            } else if (getFormat().getPreviewValue().equals("生肖")) {
                value = BirthdayUtils.getChineseZodiac(new Date(birthdayDate));
            }
        }

        return value;
    }

    public String getSelType() {
        return selType;
    }

    public void setSelType(String selType) {
        this.selType = selType;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        WorkWmItemRw.writeValue(out, this, code);
    }

    private void readObject(ObjectInputStream ins) throws IOException, ClassNotFoundException {
        WorkWmItemRw.readValue(ins, this, code);
    }
}
