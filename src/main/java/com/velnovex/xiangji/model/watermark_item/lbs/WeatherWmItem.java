/*
 * Location watermark item holding the weather text taken from GaodeData, rendered against the
 * inherited title with the default value standing in while none has arrived.
 */
package com.velnovex.xiangji.model.watermark_item.lbs;

import com.velnovex.xiangji.model.ohter.GaodeData;
import com.velnovex.xiangji.model.watermark_item.WorkWmItemRw;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class WeatherWmItem extends BaseGaodeWmItem<String> {
    private String weather;

    public WeatherWmItem( String itemKey, String itemDefaultValue) {
        super(itemKey, itemDefaultValue);
    }

    @Override
    public void setGaodeValue(GaodeData gaodeData) {
        // Overwrites any value set earlier through setWeather.
        this.weather = gaodeData.getWeather();
    }

    @Override
    public void loadWmValues(List<String> wmValueList) {
        wmValueList.add(getTitleAndValue());
    }

    @Override
    public String getTitleAndValue() {
        // Only null triggers the fallback; an empty weather string is shown as is.
        return getWmKvStr(baseTitle, weather == null ? itemDefaultValue : weather);
    }

    @Override
    public String getPreviewValue() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        WorkWmItemRw.writeValue(out, this, code);
    }

    /**
     * Invoked by Java deserialization; reads through WorkWmItemRw with the same code used when
     * writing.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        WorkWmItemRw.readValue(in, this, code);
    }
}
