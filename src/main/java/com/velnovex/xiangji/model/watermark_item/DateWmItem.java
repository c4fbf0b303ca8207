/*
 * Watermark item that renders a date with one of six patterns, the first three of which also
 * append a weekday. getPreviewFormats formats the current moment with every pattern so a picker
 * can show real samples. getPreviewValue formats mill, or the current time when mill is 0, with
 * the chosen format, and getTitleAndValue pairs that text with the base title. Custom
 * serialization delegates to WorkWmItemRw.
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
 * 日期，可带星期
 */
public class DateWmItem extends BaseWmItem<String> implements FormatInterface<String[]> {


    //固定数据 不可有空字符串
    public final static String[][] FORMAT_ARR = new String[][]{
            {"yyyy.MM.dd", "星期"}, {"yyyy年MM月dd日", "星期"}, {"yyyy-MM-dd", "星期"},
            {"yyyy.MM.dd"}, {"yyyy-MM-dd"}, {"yyyy年MM月dd日"}

    };

    /**
     * Epoch milliseconds to display; 0 means the time at each call is used instead.
     */
    private long mill;

    private FormatBean<String[]> mFormat;

    public DateWmItem(String itemKey) {
        super(itemKey);
    }

    public FormatBean<String[]> getFormat() {
        return mFormat;
    }

    public long getMill() {
        return mill;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        WorkWmItemRw.writeValue(out, this, code);
    }

    private void readObject(ObjectInputStream ins) throws IOException, ClassNotFoundException {
        WorkWmItemRw.readValue(ins, this, code);
    }

    public void setMill(long mill) {
        this.mill = mill;
    }

    @Override
    public void setFormat(FormatBean<String[]> format) {
        mFormat = format;
    }

    @Override
    public void getPreviewFormats(List<FormatBean> formatList) {
        // A single Date is shared so that every sample shows the same instant.
        Date date = new Date();
        for (String[] format : FORMAT_ARR) {
            String dateStr = getDateStr(format, date);
            formatList.add(new FormatBean(format, dateStr));
        }
    }

    @Override
    public void markUseFormat(List<FormatBean> formatBeanList) {
        FormatUtils.markUseFormat(formatBeanList, mFormat);
    }


    @Override
    public void loadWmValues(List<String> wmValueList) {
        wmValueList.add(getTitleAndValue());
    }

    @Override
    public String getTitleAndValue() {
        String value = getPreviewValue();
        value = getWmKvStr(baseTitle, value);
        return value;
    }

    @Override
    public String getPreviewValue() {
        Date date;
        if (mill == 0) {
            date = new Date();
        }else {
            date = new Date(mill);
        }

        // setFormat must have run first, since mFormat is dereferenced here.
        return getDateStr(mFormat.getFormat(), date);
    }

    /**
     * Index 0 is a SimpleDateFormat pattern. An array of length 2 also appends a space and the
     * weekday text that FormatUtils.getWeek returns for index 1, so {"yyyy-MM-dd", "星期"} gives the
     * formatted date, a space, then that weekday text, while {"yyyy-MM-dd"} gives the date alone.
     */
    private String getDateStr(String[] format, Date date) {
        String datePatter = format[0];
        SimpleDateFormat formatTemp = new SimpleDateFormat(datePatter, Locale.getDefault());
        String value = formatTemp.format(date);

        if (format.length == 2) {
            String weekPatter = format[1];
            String weekStr = FormatUtils.getWeek(weekPatter, date);
            value += (" " + weekStr);
        }
        return value;
    }

}
