/*
 * Tests the nearby-places screen. With MapUtil built before the screen opens, a location and a
 * page of two POI results are fed straight into the screen. The test checks the listed titles and
 * addresses, and that tapping a row ends the screen with the chosen PoiItem. It also checks that a
 * WorkWmTemplateManager puts that place into the work template's place item. With consent
 * withdrawn, the screen must start with no location client and still go through pause, stop and
 * destroy.
 */
package com.velnovex.xiangji.activities.common;

import static com.velnovex.xiangji.activities.common.EditScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.database.AppDatabase;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.xiangji.model.watermark_temp.WmWorkTemplate;
import com.velnovex.xiangji.utlis.BaseUtils;
import com.velnovex.xiangji.utlis.MapUtil;
import com.velnovex.xiangji.utlis.watermark.WorkWmTemplateManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LocationListActivityTest {

    /**
     * Closes the database opened during the test and nulls the static field, so the next test is
     * not handed the closed instance.
     */
    @After
    public void closeDatabase() {
        AppDatabase.getInstance(BaseUtils.getContext()).close();
        AppDatabase.instance = null;
    }

    /**
     * The text of the TextView with this id in a list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void nearbyPlacesAreListedAndTheChosenOneReachesThePlaceItem() {
        // the camera has told the map SDK that the privacy policy was agreed to
        MapUtil.instance = null;
        // MapUtil is rebuilt from scratch before the screen opens; the screen must then have a
        // location-changed listener.
        MapUtil.getInstance();
        LocationListActivity activity = Robolectric.buildActivity(LocationListActivity.class).setup().get();
        assertNotNull(activity.mLocationChangedListener);

        AMapLocation location = new AMapLocation("gps");
        location.setLongitude(112.964646);
        location.setLatitude(28.228331);
        location.setCity("长沙市");
        // The location and the search result are passed to the screen's callbacks directly; the
        // result page is built on the screen's own current query.
        activity.onLocationChanged(location);
        ArrayList<PoiItem> pois = new ArrayList<>();
        pois.add(new PoiItem("B1", new LatLonPoint(28.2285, 112.9650), "五一广场", "黄兴中路"));
        pois.add(new PoiItem("B2", new LatLonPoint(28.1960, 112.9770), "橘子洲", "岳麓区橘子洲头"));
        activity.onPoiSearched(PoiResult.createPagedResult(activity.mCurPoiQuery, null, null, null, 30, pois.size(), pois), 1000);
        // Idling lets the list lay out its two rows before they are looked up by position.
        idle();

        View second = activity.binding.rvLocation.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(2, activity.binding.rvLocation.getAdapter().getItemCount());
        assertEquals("五一广场", text(activity.binding.rvLocation.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
        assertEquals("橘子洲", text(second, R.id.tv_title));
        assertEquals("岳麓区橘子洲头", text(second, R.id.tv_other_info));
        // Tapping the second row ends the screen with result code 203 and puts the chosen PoiItem
        // in the result intent.
        second.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(203, shadowOf(activity).getResultCode());
        PoiItem chosen = shadowOf(activity).getResultIntent().getParcelableExtra("mapActivity_Result_PoiBean");
        assertEquals("橘子洲", chosen.getTitle());

        // the camera puts the place into its template's place item
        WmWorkTemplate template = new WmWorkTemplate();
        template.setDeserialize();
        // The manager is built on the finished screen with an empty view callback, and the
        // template is parsed first so refreshGaodeInfo works on its items.
        WorkWmTemplateManager manager = new WorkWmTemplateManager(activity);
        manager.setOnResultWmView(view -> { });
        manager.parsingTemplate(template, false);
        manager.refreshGaodeInfo(chosen);
        for (BaseWmItem item : template.getWmItemList()) {
            // Each place item must read its title and the chosen POI's title, joined by a
            // full-width colon.
            if (item instanceof PlaceWmItem) assertEquals("地点：橘子洲", item.getTitleAndValue());
        }
    }

    @Test
    public void withoutThePrivacyConsentTheScreenOpensAndClosesWithNoLocation() {
        // Consent is withdrawn and MapUtil cleared before the screen opens, so it must start
        // without a location client and still close through its lifecycle.
        AMapLocationClient.updatePrivacyAgree(BaseUtils.getContext(), false);
        MapUtil.instance = null;
        ActivityController<LocationListActivity> controller = Robolectric.buildActivity(LocationListActivity.class).setup();
        assertNull(controller.get().mLocationClient);
        controller.pause().stop().destroy();
    }
}
