/*
 * Turns a longitude and latitude into two display strings by filling a text pattern with decimal
 * degrees, degrees and decimal minutes, or degrees, minutes and seconds.
 */
package com.velnovex.xiangji.utlis.watermark;

import java.util.Locale;

/**
 * 经纬度按格式输出. 格式 {pattern, 是否度分, 是否只到分}: pattern 中的 % 依次填入度(分、秒), & 填入方向
 */
public class LonlatAnalysisUtils {

    /**
     * @return {经度, 纬度}; 没有定位 (超出 ±180) 时为 null
     */
    public static String[] parsingLonlat(double lon, double lat, String[] format) {
        // Values beyond ±180 mark a missing fix and give null.
        if (Math.abs(lon) > 180 || Math.abs(lat) > 180) {
            return null;
        }
        // Only the sign picks the direction letter, and zero counts as E or N. format then works
        // on the absolute value.
        return new String[]{format(lon, lon < 0 ? "W" : "E", format), format(lat, lat < 0 ? "S" : "N", format)};
    }

    private static String format(double value, String direction, String[] format) {
        value = Math.abs(value);
        String[] numbers;
        // The flags are parsed as booleans, so only "true" in any letter case turns them on.
        // Example with seconds chosen: 116.397128 gives 116 degrees and 23.82768 minutes, then 23
        // minutes and 49.66 seconds, so the pattern %°%'%"& prints 116°23'49.66"E. Locale.US keeps
        // the dot as the decimal mark.
        if (!Boolean.parseBoolean(format[1])) {
            numbers = new String[]{String.format(Locale.US, "%.6f", value)};
        } else {
            int degree = (int) value;
            double minutes = (value - degree) * 60;
            if (Boolean.parseBoolean(format[2])) {
                numbers = new String[]{String.valueOf(degree), String.format(Locale.US, "%.4f", minutes)};
            } else {
                numbers = new String[]{String.valueOf(degree), String.valueOf((int) minutes),
                        String.format(Locale.US, "%.2f", (minutes - (int) minutes) * 60)};
            }
        }
        StringBuilder builder = new StringBuilder();
        int index = 0;
        // The pattern may hold at most as many % signs as numbers built (one, two or three); more
        // would run past the array.
        for (char c : format[0].toCharArray()) {
            if (c == '%') {
                builder.append(numbers[index++]);
            } else if (c == '&') {
                builder.append(direction);
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
