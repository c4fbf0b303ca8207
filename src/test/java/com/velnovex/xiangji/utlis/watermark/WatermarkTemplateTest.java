/*
 * Renders watermark templates through WorkWmTemplateManager inside a plain AppCompatActivity and
 * reads back the texts a viewer would see. The manager hands over the built view through the
 * setOnResultWmView callback. show() then attaches that view to the content area and drains the
 * looper so its lists lay out. Location and weather updates are pushed by calling the manager's
 * handlers directly. The tests also cover the picker pages and their template counts, saving and
 * restoring a template, and the baby template's age and zodiac. After each test the database
 * singleton is reset.
 */
package com.velnovex.xiangji.utlis.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.adapter.WatermarkSelPagerAdapter;
import com.velnovex.xiangji.database.AppDatabase;
import com.velnovex.xiangji.fragment.WatermarkDialogFragment;
import com.velnovex.xiangji.fragment.WatermarkTypeFragment;
import com.velnovex.xiangji.model.WatermarkManage;
import com.velnovex.xiangji.model.ohter.FormatBean;
import com.velnovex.xiangji.model.watermark_item.BabyZodiacSignsWmItem;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_item.StrWmItem;
import com.velnovex.xiangji.model.watermark_item.TimeDateWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.AltitudeWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.AzimuthWmItem;
import com.velnovex.xiangji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.xiangji.model.watermark_temp.WmBabyTemplate;
import com.velnovex.xiangji.model.watermark_temp.WmGenericTemplate;
import com.velnovex.xiangji.model.watermark_temp.WmSceneTemplate;
import com.velnovex.xiangji.utlis.BaseUtils;
import com.velnovex.xiangji.utlis.BirthdayUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WatermarkTemplateTest {

    /**
     * JUnit builds a new test instance per test method, so each test renders into a fresh
     * activity.
     */
    private final AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);

    @After
    public void closeDatabase() {
        // Resetting the singleton keeps rows written in one test out of the next.
        AppDatabase.getInstance(BaseUtils.getContext()).close();
        AppDatabase.instance = null;
    }

    /** Every text that a rendered watermark shows. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden TextViews are skipped, so only text that is actually shown counts.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Lays the watermark out on the screen, as the camera preview does, so its lists show their rows. */
    private View show(View wmView) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Clearing first leaves a single watermark in the content view per call.
        content.removeAllViews();
        content.addView(wmView);
        // Without idling, RecyclerViews inside the watermark would have no rows yet.
        shadowOf(Looper.getMainLooper()).idle();
        return wmView;
    }

    @Test
    public void eachPickerTabListsItsTemplatesAndTheChoiceReachesTheListener() {
        // Fills the template lists the picker pages read.
        WatermarkManage.initWatermarkTemp();
        List<BaseWorkWmTemplate> chosen = new ArrayList<>();
        // The listener records each picked template; closeFragment has nothing to do here.
        WatermarkDialogFragment dialog = new WatermarkDialogFragment(new WatermarkDialogFragment.OnTemplateClickListener() {
            @Override
            public void onUniversalClick(BaseWorkWmTemplate template, int position, boolean fromPopWindow) {
                chosen.add(template);
            }

            @Override
            public void closeFragment() {
            }
        });
        // commitNow attaches the fragment synchronously, so its binding exists right after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, dialog).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        WatermarkSelPagerAdapter adapter = (WatermarkSelPagerAdapter) dialog.binding.vpSearch.getAdapter();
        // These are the expected row counts per picker page, in order; page 1, for example, lists
        // two templates.
        int[] counts = {3, 2, 2, 2, 1, 1};
        assertEquals(WatermarkManage.TYPE_STR.length, adapter.getCount());
        for (int tab = 0; tab < counts.length; tab++) {
            // Switching without smooth scrolling and then idling makes the page fragment create
            // its list before it is read.
            dialog.binding.vpSearch.setCurrentItem(tab, false);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = ((WatermarkTypeFragment) adapter.getItem(tab)).binding.rvWatermark;
            assertEquals(WatermarkManage.TYPE_STR[tab], counts[tab], list.getAdapter().getItemCount());
        }

        dialog.binding.vpSearch.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView engineering = ((WatermarkTypeFragment) adapter.getItem(1)).binding.rvWatermark;
        // Row 1 on page 1 is "施工中", and one click gives exactly one callback.
        engineering.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, chosen.size());
        assertEquals("施工中", chosen.get(0).getTitle());
    }

    @Test
    public void templateRendersTimeAndThenTheLocationAndWeather() throws Exception {
        WmSceneTemplate template = new WmSceneTemplate();
        template.setDeserialize();
        // Selecting every item makes all of them render; FORMAT_ARR_2[0] gives the hh:mm:ss form
        // the later regex checks.
        for (BaseWmItem item : template.getWmItemList()) {
            item.setSelect(true);
            if (item instanceof TimeDateWmItem) {
                ((TimeDateWmItem) item).setFormat(new FormatBean<>(TimeDateWmItem.FORMAT_ARR_2[0]));
            }
        }
        AltitudeWmItem altitude = new AltitudeWmItem("海拔", "正在获取...");
        altitude.setBaseTitle("海拔: ");
        AzimuthWmItem azimuth = new AzimuthWmItem("方位角", "正在获取...");
        azimuth.setBaseTitle("方位角: ");
        // Altitude and azimuth are appended to the template's item list with placeholder values.
        template.wmItemList.add(altitude);
        template.wmItemList.add(azimuth);

        View[] rendered = new View[1];
        WorkWmTemplateManager manager = new WorkWmTemplateManager(activity);
        manager.setOnResultWmView(view -> rendered[0] = view);
        // The test reads rendered[0] straight after, so the callback fires within this call.
        manager.parsingTemplate(template, true);
        List<String> before = texts(show(rendered[0]));
        assertTrue(before.toString(), before.contains("地点: 正在获取..."));
        assertTrue(before.toString(), before.contains("海拔: 正在获取..."));

        // the time moves on
        String time = ((TextView) rendered[0].findViewById(R.id.tv_cur_time)).getText().toString();
        assertTrue(time, time.matches("\\d\\d:\\d\\d:\\d\\d"));
        // The real sleep moves the wall clock past the next second, and idleFor runs the looper's
        // update, so the shown time must change.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(time, ((TextView) rendered[0].findViewById(R.id.tv_cur_time)).getText().toString());

        AMapLocation location = new AMapLocation("gps");
        location.setLongitude(112.964646);
        location.setLatitude(28.228331);
        location.setAltitude(52.5);
        location.setBearing(90f);
        location.setAoiName("五一广场");
        location.setCity("长沙市");
        // The handler is called directly with a GPS fix at the same coordinates WatermarkRulesTest
        // uses, which yields the degree, minute and second strings checked below.
        manager.mLocationHandle.onLocationChanged(location);
        LocalWeatherLive live = new LocalWeatherLive();
        live.setWeather("晴");
        live.setTemperature("25");
        // A live weather result for the city is passed straight to the weather handler.
        manager.mWeatherSearchQueryHandle.onWeatherLiveSearched(LocalWeatherLiveResult.createPagedResult(
                new WeatherSearchQuery("长沙市", WeatherSearchQuery.WEATHER_TYPE_LIVE), live), 1000);

        List<String> after = texts(show(rendered[0]));
        assertTrue(after.toString(), after.contains("地点: 五一广场"));
        assertTrue(after.toString(), after.contains("经度：112°57' 52.73\"E"));
        assertTrue(after.toString(), after.contains("纬度：28°13' 41.99\"N"));
        assertTrue(after.toString(), after.contains("海拔: 52.5"));
        assertTrue(after.toString(), after.contains("方位角: 90.0"));
        // The weather "晴" and temperature "25" are joined as "天气: 晴 25℃".
        assertTrue(after.toString(), after.contains("天气: 晴 25℃"));
    }

    @Test
    public void savedTemplateComesBackAndWithoutOneTheDefaults() {
        BaseWorkWmTemplate template = new WmGenericTemplate().setDeserialize();
        // In a fresh generic template, item 4 is the note "备注" with no value.
        StrWmItem note = (StrWmItem) template.getWmItemList().get(4);
        assertEquals("备注", note.getItemKey());
        assertEquals(null, note.getPreviewValue());

        note.setSelect(true);
        note.setValue("验收合格");
        // saveSerialize stores the template, so the next setDeserialize reads it back instead of
        // the defaults.
        template.saveSerialize();

        BaseWorkWmTemplate restarted = new WmGenericTemplate().setDeserialize();
        StrWmItem restored = (StrWmItem) restarted.getWmItemList().get(4);
        // The restored note keeps its selection and value, and the item list has the same length.
        assertTrue(restored.isSelect());
        assertEquals("备注: 验收合格", restored.getTitleAndValue());
        assertEquals(template.getWmItemList().size(), restarted.getWmItemList().size());
    }

    @Test
    public void babyTemplateShowsTheAgeAndZodiacOfTheBirthday() {
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -1);
        birthday.add(Calendar.MONTH, -2);
        // The expected zodiac is computed from the same birthday, so the test does not depend on
        // the current year.
        String zodiac = BirthdayUtils.getChineseZodiac(birthday.getTime());

        WmBabyTemplate template = new WmBabyTemplate();
        template.setDeserialize();
        for (BaseWmItem item : template.getWmItemList()) {
            if ("姓名".equals(item.getItemKey())) {
                // The name item's title becomes name plus age, "豆豆·1岁2个月" for a birthday one year
                // and two months back.
                item.setBaseTitle("豆豆·" + BirthdayUtils.getAgeStr(birthday.getTimeInMillis()));
            }
            if (item instanceof BabyZodiacSignsWmItem) {
                List<FormatBean> formats = new ArrayList<>();
                ((BabyZodiacSignsWmItem) item).getPreviewFormats(formats);
                ((BabyZodiacSignsWmItem) item).setFormat(formats.get(1));
                ((BabyZodiacSignsWmItem) item).setBirthdayDate(birthday.getTimeInMillis());
                item.setSelect(true);
            }
        }
        View[] rendered = new View[1];
        WorkWmTemplateManager manager = new WorkWmTemplateManager(activity);
        manager.setOnResultWmView(view -> rendered[0] = view);
        manager.parsingTemplate(template, false);

        List<String> shown = texts(show(rendered[0]));
        assertTrue(shown.toString(), shown.contains("豆豆·1岁2个月"));
        assertTrue(shown.toString(), shown.contains(zodiac));
    }
}
