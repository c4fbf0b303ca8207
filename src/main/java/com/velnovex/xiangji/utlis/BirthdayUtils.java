/*
 * Turns a birthday into an age text, a constellation name and a zodiac animal, each read through a
 * Calendar in the device's default time zone.
 */
package com.velnovex.xiangji.utlis;

import java.util.Calendar;
import java.util.Date;

/**
 * 宝宝生日: 年龄、星座、生肖
 */
public class BirthdayUtils {

    private static final int[] CONSTELLATION_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    private static final String[] ZODIACS = {"猴", "鸡", "狗", "猪", "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊"};

    /**
     * @return 从生日到今天的年龄, 如 "1岁2个月3天"
     */
    public static String getAgeStr(long birthday) {
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthday);
        Calendar now = Calendar.getInstance();
        if (now.before(birth)) {
            return "0天";
        }
        // Each field is subtracted on its own, and a negative value borrows from the next larger
        // unit. Born on the 31st with today the 5th gives days of -26; one month is borrowed and
        // the length of the previous month, say 30, is added, giving 4. A negative month count
        // then borrows 12 from the years.
        int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int months = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        int days = now.get(Calendar.DAY_OF_MONTH) - birth.get(Calendar.DAY_OF_MONTH);
        if (days < 0) {
            months--;
            now.add(Calendar.MONTH, -1);
            days += now.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        if (months < 0) {
            years--;
            months += 12;
        }
        // Zero parts are dropped. Days are kept when non-zero or when nothing else is left, so a
        // birthday of today gives "0天" and exactly one year gives "1岁".
        String age = (years > 0 ? years + "岁" : "") + (months > 0 ? months + "个月" : "");
        return days > 0 || age.isEmpty() ? age + days + "天" : age;
    }

    public static String getConstellation(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Each CONSTELLATION_DAYS entry is the first day of the next sign in that month, and on or
        // after that day the index moves one up. The thirteenth name lets late December wrap:
        // month 11 with day 25 gives index 12, 摩羯座.
        return CONSTELLATIONS[day < CONSTELLATION_DAYS[month] ? month : month + 1];
    }

    public static String getChineseZodiac(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Index 0 is 猴, which matches years divisible by 12.
        return ZODIACS[calendar.get(Calendar.YEAR) % 12] + "宝宝";
    }

    /**
     * 姓名水印项的标题是 "名字·年龄", 取出名字; 新增宝宝时为空
     */
    public static String getName(String title, boolean isAddMode) {
        if (isAddMode || title == null) {
            return "";
        }
        int index = title.indexOf("·");
        return index < 0 ? title : title.substring(0, index);
    }
}
