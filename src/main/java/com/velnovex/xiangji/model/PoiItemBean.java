/*
 * Wraps a PoiItem for a nearby-places list and adds a selection flag the list can toggle.
 */
package com.velnovex.xiangji.model;

import com.amap.api.services.core.PoiItem;

/**
 * 周边地点列表项
 */
public class PoiItemBean {

    public PoiItem poiItem;
    /**
     * Starts false. It is public, so it can also be written directly, not only through setSelect.
     */
    public boolean isSelect;

    public PoiItemBean(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
