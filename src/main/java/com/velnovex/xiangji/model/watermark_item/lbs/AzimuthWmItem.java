/*
 * Location watermark item for azimuth, filled as text from GaodeData and shown with the inherited
 * title, with the default value used while no azimuth is set.
 */
package com.velnovex.xiangji.model.watermark_item.lbs;

import com.velnovex.xiangji.model.ohter.GaodeData;
import com.velnovex.xiangji.model.watermark_item.WorkWmItemRw;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class AzimuthWmItem extends BaseGaodeWmItem<String> {
    private String azimuth;

    public AzimuthWmItem(String itemKey, String itemDefaultValue) {
        super(itemKey, itemDefaultValue);
    }

    public String getAzimuth() {
        return azimuth;
    }

    public void setAzimuth(String azimuth) {
        this.azimuth = azimuth;
    }

    @Override
    public void setGaodeValue(GaodeData gaodeData) {
        // Stores the azimuth as text via String.valueOf.
        azimuth = String.valueOf(gaodeData.getAzimuth());
    }

    @Override
    public void loadWmValues(List<String> wmValueList) {
        wmValueList.add(getTitleAndValue());
    }

    @Override
    public String getTitleAndValue() {
        // The null check must come before getPreviewValue, because String.valueOf on a null field
        // yields the text "null" rather than null, and that text would then be shown instead of
        // the default.
        String value = this.azimuth == null ? itemDefaultValue : getPreviewValue();
        return getWmKvStr(baseTitle, value);
    }

    @Override
    public String getPreviewValue() {
        return String.valueOf(azimuth);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        WorkWmItemRw.writeValue(out, this, code);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        WorkWmItemRw.readValue(in, this, code);
    }
}
