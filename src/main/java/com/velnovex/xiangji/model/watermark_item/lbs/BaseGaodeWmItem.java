/*
 * Base for watermark items filled from GaodeData location results.
 */
package com.velnovex.xiangji.model.watermark_item.lbs;

import com.velnovex.xiangji.model.ohter.GaodeData;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;

public abstract class BaseGaodeWmItem<T> extends BaseWmItem<T> {

    public BaseGaodeWmItem(String itemKey, String itemDefaultValue) {
        super(itemKey, itemDefaultValue);
    }

    /**
     * Subclasses copy their field out of the given GaodeData.
     */
    public abstract void setGaodeValue(GaodeData gaodeData);
}
