/*
 * Location watermark item for altitude. setGaodeValue copies the altitude from GaodeData as text,
 * and getTitleAndValue renders it against the inherited title, falling back to the default value
 * until a value arrives.
 */
package com.velnovex.xiangji.model.watermark_item.lbs;

import com.velnovex.xiangji.model.ohter.GaodeData;
import com.velnovex.xiangji.model.watermark_item.WorkWmItemRw;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class AltitudeWmItem extends BaseGaodeWmItem<String> {
    private String altitude;

    public AltitudeWmItem(String itemKey, String itemDefaultValue) {
        super(itemKey, itemDefaultValue);
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    @Override
    public void setGaodeValue(GaodeData gaodeData) {
        // String.valueOf converts the reading to its text form for storage.
        this.altitude = String.valueOf(gaodeData.getAltitude());
    }

    @Override
    public void loadWmValues(List<String> wmValueList) {
        wmValueList.add(getTitleAndValue());
    }

    @Override
    public String getTitleAndValue() {
        return getWmKvStr(baseTitle, altitude == null ? itemDefaultValue : altitude);
    }

    @Override
    public String getPreviewValue() {
        return altitude;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        WorkWmItemRw.writeValue(out, this, code);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        WorkWmItemRw.readValue(in, this, code);
    }
}
