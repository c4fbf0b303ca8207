/*
 * Runs an asynchronous AMap live-weather query for a city name and passes a short weather text to
 * the listener set beforehand. MapUtil is touched first, so privacy consent is in place before the
 * search object is created.
 */
package com.velnovex.xiangji.utlis.handle;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.blankj.utilcode.util.LogUtils;
import com.velnovex.xiangji.utlis.MapUtil;

/**
 * 高德实时天气检索
 */
public class WeatherSearchQueryHandle implements WeatherSearch.OnWeatherSearchListener {

    public Context mContext;
    public OnQueryWeatherResult mQueryWeatherResult;

    public interface OnQueryWeatherResult {
        void onQueryWeatherResult(String weather);
    }

    public WeatherSearchQueryHandle(Context context) {
        this.mContext = context;
    }

    public void setQueryWeatherResult(OnQueryWeatherResult queryWeatherResult) {
        this.mQueryWeatherResult = queryWeatherResult;
    }

    public void queryCurWeather(String city) {
        MapUtil.getInstance();
        try {
            // A new search object is made per call, so overlapping queries each report separately
            // through this same listener.
            WeatherSearch weatherSearch = new WeatherSearch(mContext);
            weatherSearch.setOnWeatherSearchListener(this);
            weatherSearch.setQuery(new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE));
            weatherSearch.searchWeatherAsyn();
        } catch (AMapException e) {
            LogUtils.e("天气检索失败", e);
        }
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode) {
        // A non-success code, or a missing result, ends here with a log entry; the listener is not
        // called.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getLiveResult() == null) {
            LogUtils.e("天气检索失败: " + rCode);
            return;
        }
        LocalWeatherLive live = result.getLiveResult();
        if (mQueryWeatherResult != null) {
            // Joins the weather description and the temperature with a space, then appends ℃.
            mQueryWeatherResult.onQueryWeatherResult(live.getWeather() + " " + live.getTemperature() + "℃");
        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode) {
    }
}
