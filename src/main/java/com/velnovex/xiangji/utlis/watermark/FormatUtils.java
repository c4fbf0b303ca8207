/*
 * Helps the watermark format pickers. Two methods set each list item's select flag by comparing
 * its format with the one in use, one for String[] formats and one for String formats. getWeek
 * turns a date into a prefixed weekday name.
 */
package com.velnovex.xiangji.utlis.watermark;

import com.velnovex.xiangji.model.ohter.FormatBean;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class FormatUtils {

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * 标记列表中与当前使用的格式 (String[]) 相同的一项
     */
    public static void markUseFormat(List<FormatBean> formatList, FormatBean<String[]> useFormat) {
        for (FormatBean formatBean : formatList) {
            // A null useFormat clears every item. Arrays.equals compares element by element, so a
            // different array with the same strings still matches. Every item must hold a
            // String[], or the cast fails.
            formatBean.setSelect(useFormat != null && Arrays.equals((String[]) formatBean.getFormat(), useFormat.getFormat()));
        }
    }

    /**
     * 标记列表中与当前使用的格式 (String) 相同的一项
     */
    public static void markUseStringFormat(List<FormatBean> formatList, FormatBean<String> useFormat) {
        for (FormatBean formatBean : formatList) {
            // Objects.equals also matches when both formats are null.
            formatBean.setSelect(useFormat != null && Objects.equals(formatBean.getFormat(), useFormat.getFormat()));
        }
    }

    /**
     * @param weekPattern 前缀, 如 "星期"
     * @return 该日期是星期几, 如 "星期三"
     */
    public static String getWeek(String weekPattern, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) in the default time zone, so
        // subtracting 1 indexes WEEK_DAYS. Example: a Sunday gives 1, which is index 0, "日".
        return weekPattern + WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
