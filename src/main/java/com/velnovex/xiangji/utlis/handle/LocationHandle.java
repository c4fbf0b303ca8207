/*
 * Wraps an AMap location client for a single high-accuracy fix that includes the address. The
 * caller sets a result listener, then calls startLocation, and the client reports back through
 * onLocationChanged.
 */
package com.velnovex.xiangji.utlis.handle;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnovex.xiangji.utlis.MapUtil;

/**
 * 高德单次定位
 */
public class LocationHandle implements AMapLocationListener {

    public AMapLocationClient mLocationClient;
    public OnLocationResult mLocationResult;

    public interface OnLocationResult {
        void onLocationResult(AMapLocation aMapLocation);
    }

    public LocationHandle(Context context) {
        // Must run before new AMapLocationClient, because the client needs the privacy calls made
        // first.
        MapUtil.getInstance();
        try {
            mLocationClient = new AMapLocationClient(context);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(this);
        } catch (Exception e) {
            LogUtils.e("定位初始化失败", e);
        }
    }

    public void setLocationResult(OnLocationResult locationResult) {
        this.mLocationResult = locationResult;
    }

    public void startLocation() {
        if (mLocationClient != null) {
            // Stopping first lets a repeated call start a fresh one-shot fix.
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return;
        }
        // Only successful fixes reach the listener. On failure the error is logged, the user sees
        // a toast, and the listener hears nothing.
        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            if (mLocationResult != null) {
                mLocationResult.onLocationResult(aMapLocation);
            }
        } else {
            LogUtils.e("定位失败: " + aMapLocation.getErrorCode() + " " + aMapLocation.getErrorInfo());
            ToastUtils.showShort("定位失败，请检查定位权限和网络");
        }
    }
}
