/*
 * Stand-in for the AMap 3D map's MyLocationStyle (com.amap.api.maps.model), whose native renderer
 * cannot load on the JVM: keeps the look of the blue dot's circle.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {

    public int strokeColor;
    public int radiusFillColor;
    public float strokeWidth;

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }
}
