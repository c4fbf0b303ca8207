/*
 * Stand-in for the AMap 3D map's UiSettings (com.amap.api.maps), whose native renderer cannot
 * load on the JVM: keeps whether the my-location button shows.
 */
package com.amap.api.maps;

public class UiSettings {

    public boolean myLocationButtonEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }
}
