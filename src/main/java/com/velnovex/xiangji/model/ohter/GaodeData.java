/*
 * Holds one location snapshot, created only through the static getGaodeData factories because the
 * constructor is private. A location fix fills longitude, latitude, bearing as azimuth, altitude,
 * area-of-interest name as place, and city. A POI fills coordinates and its title as place, and a
 * weather string fills only weather. Fields a factory leaves out keep Java defaults (0 for
 * numbers, null for strings), and only weather can change afterwards, through setWeather.
 */
package com.velnovex.xiangji.model.ohter;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public class GaodeData {
    private double lon;
    private double lat;
    private float azimuth;
    private double altitude;
    private String weather;
    private String place;
    private String city;


    private GaodeData() {

    }


    /**
     * weather stays null here, so callers that need it must call setWeather afterwards.
     */
    public static GaodeData getGaodeData(AMapLocation aMapLocation) {
        GaodeData gaodeData = new GaodeData();
        gaodeData.lon = aMapLocation.getLongitude();
        gaodeData.lat = aMapLocation.getLatitude();
        gaodeData.azimuth = aMapLocation.getBearing();
        gaodeData.altitude = aMapLocation.getAltitude();
        gaodeData.place = aMapLocation.getAoiName();
        gaodeData.city = aMapLocation.getCity();
        return gaodeData;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    /**
     * Coordinates stay 0, so this instance carries no position.
     */
    public static GaodeData getGaodeData(String weather) {
        GaodeData gaodeData = new GaodeData();
        gaodeData.weather = weather;
        return gaodeData;
    }

    public static GaodeData getGaodeData(PoiItem poiItem) {
        GaodeData gaodeData = new GaodeData();
        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
        gaodeData.lat = latLonPoint.getLatitude();
        gaodeData.lon = latLonPoint.getLongitude();
        gaodeData.place = poiItem.getTitle();
        return gaodeData;
    }

    public float getAzimuth() {
        return azimuth;
    }

    public double getAltitude() {
        return altitude;
    }

    public String getPlace() {
        return place;
    }

    public String getCity() {
        return city;
    }
}
