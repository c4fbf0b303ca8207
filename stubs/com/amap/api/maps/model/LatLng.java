/*
 * Stand-in for the AMap 3D map's LatLng (com.amap.api.maps.model), whose native renderer cannot
 * load on the JVM: the point that a map click reports.
 */
package com.amap.api.maps.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
