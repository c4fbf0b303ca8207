/*
 * Shows the user's surroundings on an AMap map and lists nearby places to pick from. initMap
 * creates a single-shot, high-accuracy location client and registers the activity as the map's
 * location source. When the map enables its location layer it calls activate(). Each successful
 * fix is passed to the map and starts an asynchronous search for places within 1000 meters.
 * Results replace the shared mPoiItemBeanList that PoiAdapter displays. Tapping a row returns the
 * chosen PoiItem to the caller and closes the screen.
 */
package com.velnovex.xiangji.activities.common;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.velnovex.xiangji.R;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnovex.xiangji.adapter.PoiAdapter;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.databinding.ActivityLocationListBinding;
import com.velnovex.xiangji.model.PoiItemBean;
import com.velnovex.xiangji.utlis.BaseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own location listener, map location source and place-search listener, so
 * these three callbacks share the fields below.
 */
public class LocationListActivity extends BaseActivity<ActivityLocationListBinding> implements AMapLocationListener, LocationSource, PoiSearch.OnPoiSearchListener {

    /**
     * 地图类
     */
    public AMap aMap;
    /**
     * 定位后周边poi列表检索条件
     */
    public PoiSearch.Query mCurPoiQuery;
    /**
     * 重新定位事件监听
     */
    public OnLocationChangedListener mLocationChangedListener;
    /**
     * 定位服务实例
     */
    public AMapLocationClient mLocationClient;
    /**
     * POI列表数据
     */
    public List<PoiItemBean> mPoiItemBeanList = new ArrayList<>();
    /**
     * POI公共适配器
     */
    public PoiAdapter mPoiAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs the activity lifecycle forwarded to it by hand; onSaveInstanceState,
        // onResume, onPause and onDestroy below do the same for it.
        binding.mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void initData() {
        initStatusBar(R.color.white, true);
        initMap();
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        initAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_list;
    }

    /**
     * 初始化POI列表
     */
    public final void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvLocation.setHasFixedSize(true);
        binding.rvLocation.setLayoutManager(linearLayoutManager);
        mPoiAdapter = new PoiAdapter(mPoiItemBeanList);
        // The position indexes mPoiItemBeanList, the same list the adapter was built on, so row
        // and data stay aligned.
        mPoiAdapter.setOnItemClickListener((position, view) -> {
            PoiItem poiItem = mPoiItemBeanList.get(position).getPoiItem();
            // A result is set only when the place has a snippet; otherwise the screen still
            // closes, but without setting a result.
            if (poiItem.getSnippet() != null) {
                Intent intent = new Intent();
                intent.putExtra("mapActivity_Result_PoiBean", poiItem);
                // The caller must check result code 203 and read the PoiItem from the
                // "mapActivity_Result_PoiBean" extra.
                setResult(203, intent);
            }
            finish();
        });
        binding.rvLocation.setAdapter(mPoiAdapter);
    }

    /**
     * 地图初始化事件注册
     */
    public final void initMap() {
        aMap = binding.mapView.getMap();
        // The client is built only once. If its constructor throws, initMap returns here, before
        // any map setup, so no location source is registered.
        if (mLocationClient == null) {
            try {
                mLocationClient = new AMapLocationClient(BaseUtils.getContext());
                LogUtils.w(">>>" + mLocationClient);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            //设置定位回调监听
            mLocationClient.setLocationListener(this);
            //初始化AMapLocationClientOption对象
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //单次定位，定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setOnceLocation(true);
            // With single-shot mode, each startLocation call yields one fix, so onResume and
            // activate each ask for a fresh position.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
        // The style and settings below take effect when setMyLocationEnabled(true) makes the map
        // call activate() on this LocationSource.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.BLACK);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        // 设置圆形的边框粗细
        myLocationStyle.strokeWidth(1.0f);
        //设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
        // 设置定位监听
        aMap.setLocationSource(this);
        // 是否显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // 可触发定位并显示当前位置
        aMap.setMyLocationEnabled(true);
        aMap.setOnMapClickListener(null);
    }

    //定位回调以后查找周边poi
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        LogUtils.w(">>>>走了这边" + amapLocation.getErrorCode());
        // Only successful fixes are used; any other error code is just logged.
        if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            // Handing the fix to the map's listener is what draws and moves the location dot.
            mLocationChangedListener.onLocationChanged(amapLocation);
            // The keyword and category are empty, so the city and the radius bound set below are
            // the only things that narrow the search.
            mCurPoiQuery = new PoiSearch.Query("", "", amapLocation.getCity());
            mCurPoiQuery.setPageSize(30);
            mCurPoiQuery.setPageNum(0);
            try {
                PoiSearch poiSearch = new PoiSearch(this, mCurPoiQuery);
                poiSearch.setOnPoiSearchListener(this);
                LatLonPoint latLonPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                // The bound is a 1000 meter circle around the fix, and the true flag asks for
                // results sorted by distance.
                poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 1000, true));
                poiSearch.searchPOIAsyn();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * poi查找接口回调
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult.getQuery() != null) {// 搜索poi的结果
                // Comparing with mCurPoiQuery drops results from an older search once a newer fix
                // has replaced the query.
                if (poiResult.getQuery().equals(mCurPoiQuery)) {// 是否是同一条
                    // This holds at most 30 places, the page size set in onLocationChanged.
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    LogUtils.w(">>>>周边参数：" + poiItems.size() + mPoiAdapter);
                    initSearchData(poiItems);
                    if (mPoiAdapter != null) {
                        mPoiAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            ToastUtils.showShort("搜索失败：" + rCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    /**
     * 填充列表数据
     */
    public final void initSearchData(List<PoiItem> poiItems) {
        // Clearing first makes the list show only the latest search; a null input leaves it empty.
        mPoiItemBeanList.clear();
        if (poiItems != null) {
            for (PoiItem poiItem : poiItems) {
                PoiItemBean poiItemBean = new PoiItemBean(poiItem);
                mPoiItemBeanList.add(poiItemBean);
            }
            if (mPoiItemBeanList.size() > 0) {
                // The nearest place starts out selected; for example, with 12 results only index 0
                // gets the flag.
                mPoiItemBeanList.get(0).setSelect(true);
            }
        }
    }

    /**
     * 设置定位监听回调
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // This listener is what onLocationChanged forwards fixes to, so it is set before location
        // starts.
        this.mLocationChangedListener = onLocationChangedListener;
        mLocationClient.startLocation();
    }

    @Override
    public void deactivate() {
        // Destroying and nulling the client makes onResume and onPause skip it afterwards.
        mLocationChangedListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
        // Resuming asks for a new single fix, because onPause stopped the client.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
        if (mLocationClient != null) {
            // This releases the location client's resources after the map view is destroyed.
            mLocationClient.onDestroy();
        }
        if (aMap != null) {
            aMap = null;
        }
        mLocationClient = null;
        mCurPoiQuery = null;
        mPoiItemBeanList = null;
        mPoiAdapter = null;
    }
}
