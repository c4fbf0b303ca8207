/*
 * Stand-in for the AMap 3D map's AMap (com.amap.api.maps), whose native renderer cannot load on
 * the JVM. It draws nothing; as the real map, once a LocationSource is set and my-location is
 * enabled it activates the source with a listener that takes the located position.
 */
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public final UiSettings uiSettings = new UiSettings();
    public MyLocationStyle myLocationStyle;
    public LocationSource locationSource;
    public boolean myLocationEnabled;
    public OnMapClickListener onMapClickListener;
    /** The position that the map would show as the blue dot. */
    public Location myLocation;

    public final LocationSource.OnLocationChangedListener mLocationChangedListener = location -> myLocation = location;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public void setLocationSource(LocationSource source) {
        this.locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (locationSource != null && enabled != myLocationEnabled) {
            if (enabled) locationSource.activate(mLocationChangedListener);
            else locationSource.deactivate();
        }
        this.myLocationEnabled = enabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }
}
