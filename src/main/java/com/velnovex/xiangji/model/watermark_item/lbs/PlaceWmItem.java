/*
 * Location watermark item holding a place name copied straight from GaodeData. getTitleAndValue
 * shows it with the inherited title, substituting the default value while it is null, and
 * WorkWmItemRw handles its serialization.
 */
package com.velnovex.xiangji.model.watermark_item.lbs;

import com.velnovex.xiangji.model.ohter.GaodeData;
import com.velnovex.xiangji.model.watermark_item.WorkWmItemRw;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class PlaceWmItem extends BaseGaodeWmItem<String> {
    private String place;

    public PlaceWmItem(String itemKey, String itemDefaultValue) {
        super(itemKey, itemDefaultValue);
    }

    @Override
    public void setGaodeValue(GaodeData gaodeData) {
        this.place = gaodeData.getPlace();
    }

    @Override
    public void loadWmValues(List<String> wmValueList) {
        wmValueList.add(getTitleAndValue());
    }

    @Override
    public String getTitleAndValue() {
        return getWmKvStr(baseTitle, place == null ? itemDefaultValue : place);
    }

    public void setPlace(String place) {
        this.place = place;
    }

    @Override
    public String getPreviewValue() {
        // Returns the raw field, possibly null; callers wanting the fallback should use
        // getTitleAndValue.
        return place;
    }

    /**
     * Called by Java serialization in place of default field writing; it must stay paired with
     * readObject below.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        WorkWmItemRw.writeValue(out, this, code);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        WorkWmItemRw.readValue(in, this, code);
    }
}
