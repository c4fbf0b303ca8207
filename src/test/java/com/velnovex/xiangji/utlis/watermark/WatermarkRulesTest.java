/*
 * Checks the formatting rules behind watermark items as plain JUnit tests, without an Android
 * runtime. They cover coordinates in three formats, the coordinate item's placeholder text and
 * which preview format is marked in use. They also cover the weekday shown with a date, age
 * strings, star signs and zodiac names, and the name part of a baby title.
 */
package com.velnovex.xiangji.utlis.watermark;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velnovex.xiangji.model.ohter.FormatBean;
import com.velnovex.xiangji.model.watermark_item.DateWmItem;
import com.velnovex.xiangji.model.watermark_item.TimeDateWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.LatlonWmItem;
import com.velnovex.xiangji.utlis.BirthdayUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class WatermarkRulesTest {

    @Test
    public void lonLatFollowTheirFormat() {
        // FORMATS[0] gives decimal degrees with six decimals and a hemisphere letter; negative
        // values take W and S instead of E and N.
        assertArrayEquals(new String[]{"112.964646°E", "28.228331°N"},
                LonlatAnalysisUtils.parsingLonlat(112.964646, 28.228331, LatlonWmItem.FORMATS[0]));
        // 0.964646° × 60 = 57.87876′, so 57′, and 0.87876 × 60 = 52.7256″, shown as 52.73″;
        // latitude gives 13.69986′ and 41.99″ the same way.
        assertArrayEquals(new String[]{"112°57' 52.73\"E", "28°13' 41.99\"N"},
                LonlatAnalysisUtils.parsingLonlat(112.964646, 28.228331, LatlonWmItem.FORMATS[1]));
        // FORMATS[2] keeps decimal minutes to four places with the letter first, so 57.87876′
        // becomes 57.8788′.
        assertArrayEquals(new String[]{"E112°57.8788'", "N28°13.6999'"},
                LonlatAnalysisUtils.parsingLonlat(112.964646, 28.228331, LatlonWmItem.FORMATS[2]));
        // western and southern hemispheres
        assertArrayEquals(new String[]{"74.006000°W", "40.712800°S"},
                LonlatAnalysisUtils.parsingLonlat(-74.006, -40.7128, LatlonWmItem.FORMATS[0]));
        // no location yet
        assertNull(LonlatAnalysisUtils.parsingLonlat(190, 190, LatlonWmItem.FORMATS[0]));
    }

    @Test
    public void latLonItemShowsItsDefaultUntilLocated() {
        LatlonWmItem item = new LatlonWmItem("经纬度", "正在获取...");
        item.setLonTitle("经度：");
        item.setLatTitle("纬度：");
        item.setFormat(new FormatBean<>(LatlonWmItem.FORMATS[0]));
        // Each line joins its own title with the default value, since no coordinates have been
        // set.
        assertArrayEquals(new String[]{"经度：正在获取...", "纬度：正在获取..."}, item.getTitleAndValue());
    }

    @Test
    public void theFormatInUseIsMarked() {
        List<FormatBean> dates = new ArrayList<>();
        DateWmItem date = new DateWmItem("日期");
        date.setFormat(new FormatBean<>(DateWmItem.FORMAT_ARR[2]));
        // getPreviewFormats fills the list and markUseFormat flags the entry matching the item's
        // own format, here index 2 only.
        date.getPreviewFormats(dates);
        date.markUseFormat(dates);
        for (int i = 0; i < dates.size(); i++) {
            assertEquals(i == 2, dates.get(i).isSelect());
        }

        List<FormatBean> times = new ArrayList<>();
        TimeDateWmItem time = new TimeDateWmItem("时间");
        time.setFormat(new FormatBean<>(TimeDateWmItem.FORMAT_ARR[1]));
        time.getPreviewFormats(times);
        time.markUseFormat(times);
        assertFalse(times.get(0).isSelect());
        assertTrue(times.get(1).isSelect());

        // the week is that of the item's own day
        date.setMill(new GregorianCalendar(2024, Calendar.JUNE, 3).getTimeInMillis());
        // June 3, 2024 is a Monday and June 8 a Saturday, so the weekday follows the item's time
        // and not today.
        assertEquals("2024-06-03 星期一", date.getPreviewValue());
        date.setMill(new GregorianCalendar(2024, Calendar.JUNE, 8).getTimeInMillis());
        assertEquals("2024-06-08 星期六", date.getPreviewValue());
    }

    @Test
    public void ageCountsYearsMonthsAndDays() {
        // The birthday is 2 years, 3 months and 4 days back; the day count is checked loosely
        // because month lengths vary.
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -2);
        birthday.add(Calendar.MONTH, -3);
        birthday.add(Calendar.DAY_OF_MONTH, -4);
        String age = BirthdayUtils.getAgeStr(birthday.getTimeInMillis());
        assertTrue(age, age.startsWith("2岁3个月") && age.endsWith("天"));

        Calendar newborn = Calendar.getInstance();
        // A birthday of today gives "0天", and one five days in the future gives "0天" too instead
        // of a negative age.
        assertEquals("0天", BirthdayUtils.getAgeStr(newborn.getTimeInMillis()));
        newborn.add(Calendar.DAY_OF_MONTH, 5);
        assertEquals("0天", BirthdayUtils.getAgeStr(newborn.getTimeInMillis()));
    }

    @Test
    public void constellationAndZodiacFollowTheBirthday() {
        // Boundary days: January 19 is still 摩羯座 and January 20 is 水瓶座; December 21 is 射手座 and
        // December 22 is 摩羯座.
        assertEquals("摩羯座", BirthdayUtils.getConstellation(new GregorianCalendar(2023, Calendar.JANUARY, 19).getTime()));
        assertEquals("水瓶座", BirthdayUtils.getConstellation(new GregorianCalendar(2023, Calendar.JANUARY, 20).getTime()));
        assertEquals("白羊座", BirthdayUtils.getConstellation(new GregorianCalendar(2023, Calendar.MARCH, 21).getTime()));
        assertEquals("射手座", BirthdayUtils.getConstellation(new GregorianCalendar(2023, Calendar.DECEMBER, 21).getTime()));
        assertEquals("摩羯座", BirthdayUtils.getConstellation(new GregorianCalendar(2023, Calendar.DECEMBER, 22).getTime()));
        // June dates sit past any lunar new year, so 2023 gives the rabbit and 2024 the dragon.
        assertEquals("兔宝宝", BirthdayUtils.getChineseZodiac(new GregorianCalendar(2023, Calendar.JUNE, 1).getTime()));
        assertEquals("龙宝宝", BirthdayUtils.getChineseZodiac(new GregorianCalendar(2024, Calendar.JUNE, 1).getTime()));

        // With the flag false the part before "·" comes back; with true, this title gives an empty
        // string.
        assertEquals("豆豆", BirthdayUtils.getName("豆豆·1岁2个月", false));
        assertEquals("", BirthdayUtils.getName("宝宝~愿你天天开心", true));
    }
}
