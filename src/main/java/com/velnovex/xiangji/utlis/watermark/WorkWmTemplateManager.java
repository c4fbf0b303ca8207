/*
 * Drives one watermark template at a time. parsingTemplate stores the template and calls render.
 * render registers this manager as the template's result listener and asks the template to parse
 * itself. The template answers through onResultWmView with the finished view, and through
 * onResultTimeView with a time text that then ticks every second. If refresh is asked for,
 * startLocation locates the device. The location result fills the non-weather location items and
 * starts a weather query by city, and the weather result fills the weather items. Each of these
 * updates re-renders mCurTemplate. refreshGaodeInfo and render read mCurTemplate without a null
 * check, so a template must be set first.
 */
package com.velnovex.xiangji.utlis.watermark;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.velnovex.xiangji.model.ohter.GaodeData;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_item.TimeDateWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.BaseGaodeWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.LatlonWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.WeatherWmItem;
import com.velnovex.xiangji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.xiangji.model.watermark_temp.WorkWmParsingResult;
import com.velnovex.xiangji.utlis.handle.LocationHandle;
import com.velnovex.xiangji.utlis.handle.WeatherSearchQueryHandle;

/**
 * 把水印模板解析成 view 交给页面, 让时间走动, 并用定位、天气结果填充位置类水印项
 */
public class WorkWmTemplateManager implements WorkWmParsingResult {

    public Context mContext;
    public BaseWorkWmTemplate mCurTemplate;
    public OnResultWmView mOnResultWmView;
    public OnWmClickListener mWmClickListener;
    public LocationHandle mLocationHandle;
    public WeatherSearchQueryHandle mWeatherSearchQueryHandle;

    /**
     * Bound to the main looper, so the clock updates on the UI thread whoever starts it.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public TextView mTvTime;
    public TimeDateWmItem mTimeDateWmItem;
    /**
     * Each run re-posts itself 1000 ms later, so only one chain should exist; render removes any
     * pending run before re-parsing.
     */
    public final Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // The chain stops when no time item has been reported or the Activity is destroyed. A
            // context that is not an Activity never stops it through this check.
            if (mTvTime == null || mTimeDateWmItem == null
                    || (mContext instanceof Activity && ((Activity) mContext).isDestroyed())) {
                return;
            }
            mTvTime.setText(mTimeDateWmItem.getTitleAndValue());
            mHandler.postDelayed(this, 1000);
        }
    };

    public interface OnResultWmView {
        void onResultWmView(View wmView);
    }

    public interface OnWmClickListener {
        void onWmClick(BaseWorkWmTemplate baseWorkWmTemplate);
    }

    public WorkWmTemplateManager(Context context) {
        this.mContext = context;
    }

    public void setOnResultWmView(OnResultWmView onResultWmView) {
        this.mOnResultWmView = onResultWmView;
    }

    public void setWmClickListener(OnWmClickListener wmClickListener) {
        this.mWmClickListener = wmClickListener;
    }

    public BaseWorkWmTemplate getCurTemplate() {
        return mCurTemplate;
    }

    /**
     * 解析模板
     *
     * @param refresh 是否重新定位, 刷新位置类水印项
     */
    public void parsingTemplate(BaseWorkWmTemplate template, boolean refresh) {
        // A null template is ignored, and the previous one stays current.
        if (template == null) {
            return;
        }
        mCurTemplate = template;
        render();
        if (refresh) {
            startLocation();
        }
    }

    /**
     * 选择了地点后, 更新地点和经纬度
     */
    public void refreshGaodeInfo(PoiItem poiItem) {
        // Only place and latitude/longitude items take the chosen POI; weather items keep their
        // values. mCurTemplate must already be set.
        GaodeData gaodeData = GaodeData.getGaodeData(poiItem);
        for (BaseWmItem wmItem : mCurTemplate.getWmItemList()) {
            if (wmItem instanceof PlaceWmItem || wmItem instanceof LatlonWmItem) {
                ((BaseGaodeWmItem) wmItem).setGaodeValue(gaodeData);
            }
        }
        render();
    }

    public void render() {
        // Stops the old tick chain first. A new chain starts only if the parse reports a time view
        // again; otherwise the clock stays stopped.
        mHandler.removeCallbacks(mTimeRunnable);
        // Registered before parsing because the parse delivers its views through this listener.
        mCurTemplate.setWorkWmParsingResult(this);
        mCurTemplate.parsingTemplate(mContext);
    }

    public void startLocation() {
        // Both handles are created once and reused. The weather handle is made together with the
        // location handle because onLocationResult queries weather right after a location result.
        if (mLocationHandle == null) {
            mLocationHandle = new LocationHandle(mContext);
            mLocationHandle.setLocationResult(this::onLocationResult);
            mWeatherSearchQueryHandle = new WeatherSearchQueryHandle(mContext);
            // Weather results go in with isWeather true, so they only touch WeatherWmItem entries.
            mWeatherSearchQueryHandle.setQueryWeatherResult(weather -> setGaodeData(GaodeData.getGaodeData(weather), true));
        }
        mLocationHandle.startLocation();
    }

    public void onLocationResult(AMapLocation aMapLocation) {
        // Fills the other location items first, then asks for weather of the located city; each
        // result causes its own render.
        setGaodeData(GaodeData.getGaodeData(aMapLocation), false);
        mWeatherSearchQueryHandle.queryCurWeather(aMapLocation.getCity());
    }

    /**
     * @param isWeather 天气结果只更新天气项, 定位结果更新其余位置类水印项
     */
    public void setGaodeData(GaodeData gaodeData, boolean isWeather) {
        if (mCurTemplate == null) {
            return;
        }
        for (BaseWmItem wmItem : mCurTemplate.getWmItemList()) {
            // Example: a location result (isWeather false) updates PlaceWmItem and LatlonWmItem
            // and skips WeatherWmItem, and a weather result does the reverse. Items that are not
            // BaseGaodeWmItem are never touched.
            if (wmItem instanceof BaseGaodeWmItem && (wmItem instanceof WeatherWmItem) == isWeather) {
                ((BaseGaodeWmItem) wmItem).setGaodeValue(gaodeData);
            }
        }
        render();
    }

    @Override
    public void onResultWmView(View wmView) {
        // mCurTemplate is read at click time, so the listener receives whichever template is
        // current then.
        wmView.setOnClickListener(v -> {
            if (mWmClickListener != null) {
                mWmClickListener.onWmClick(mCurTemplate);
            }
        });
        if (mOnResultWmView != null) {
            mOnResultWmView.onResultWmView(wmView);
        }
    }

    @Override
    public void onResultTimeView(TextView tvTime, TimeDateWmItem timeWmItem) {
        mTvTime = tvTime;
        mTimeDateWmItem = timeWmItem;
        // Runs once right away so the time shows at once, and that run schedules the next tick.
        mTimeRunnable.run();
    }
}
