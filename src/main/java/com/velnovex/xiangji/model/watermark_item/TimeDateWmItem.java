/*
 * Watermark item that shows a date-time or a time using a single SimpleDateFormat pattern.
 * useFormats selects which pattern list the picker offers, either the date-time list by default or
 * the time-only list, and getPreviewFormats formats the current instant with each pattern. The
 * chosen pattern lives in formatBean. getPreviewValue formats mill, or the current time when mill
 * is 0, and both loadWmValues and getTitleAndValue pair that text with getBaseTitle().
 */
package com.velnovex.xiangji.model.watermark_item;

import com.velnovex.xiangji.model.ohter.FormatBean;
import com.velnovex.xiangji.utlis.watermark.FormatUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 动态日期
 */
public class TimeDateWmItem extends BaseWmItem<String> implements FormatInterface<String> {

    public static final String[] FORMAT_ARR = new String[]{
            "yyyy.MM.dd HH:mm",
            "yyyy-MM-dd HH:mm",
            "yyyy年MM月dd日 HH:mm",
    };

    public static final String[] FORMAT_ARR_2 = new String[]{
            "HH:mm:ss",
            "HH:mm",
    };


    /**
     * Epoch milliseconds, where 0 means show the current time. It is marked transient, so default
     * field serialization omits it.
     */
    private transient long mill;
    private FormatBean<String> formatBean;
    /**
     * Holds the static array by reference; setUseFormats can switch it to FORMAT_ARR_2.
     */
    private String[] useFormats = FORMAT_ARR;

    public TimeDateWmItem(String itemKey) {
        super(itemKey);
    }

    public FormatBean<String> getFormatBean() {
        return formatBean;
    }

    public void setFormatBean(FormatBean<String> formatBean) {
        this.formatBean = formatBean;
    }

    public String[] getUseFormats() {
        return useFormats;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        WorkWmItemRw.writeValue(out, this, code);
    }

    private void readObject(ObjectInputStream ins) throws IOException, ClassNotFoundException {
        WorkWmItemRw.readValue(ins, this, code);
    }


    public void setUseFormats(String[] useFormats) {
        this.useFormats = useFormats;
    }

    @Override
    public void setFormat(FormatBean<String> format) {
        this.formatBean = format;
    }

    public void setMill(long mill) {
        this.mill = mill;
    }

    public long getMill() {
        return mill;
    }

    @Override
    public void getPreviewFormats(List<FormatBean> formats) {
        Date date = new Date();
        for (String format : useFormats) {
            String timeStr = getTimeStr(format, date);
            formats.add(new FormatBean(format, timeStr));
        }
    }

    @Override
    public void markUseFormat(List<FormatBean> formatList) {
        // Uses the String variant of the marker because this item's format is a single pattern
        // rather than an array.
        FormatUtils.markUseStringFormat(formatList, formatBean);
    }

    @Override
    public void loadWmValues(List<String> wmValueList) {
        String value = getPreviewValue();
        wmValueList.add(getWmKvStr(getBaseTitle(), value));
    }

    @Override
    public String getTitleAndValue() {
        String value = getPreviewValue();
        return getWmKvStr(getBaseTitle(), value);
    }

    @Override
    public String getPreviewValue() {
        // For example, the pattern "HH:mm" at 14:05 gives "14:05". formatBean must be set first.
        return getTimeStr(formatBean.getFormat(), mill == 0 ? new Date() : new Date(mill));
    }

    private String getTimeStr(String format, Date date) {
        SimpleDateFormat formatTemp = new SimpleDateFormat(format, Locale.getDefault());
        return formatTemp.format(date);
    }
}
