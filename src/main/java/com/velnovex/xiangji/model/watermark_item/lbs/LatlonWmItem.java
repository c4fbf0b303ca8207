/*
 * Watermark item that shows a longitude and latitude pair, taking its coordinates from
 * setGaodeValue or from deserialization and formatting them through LonlatAnalysisUtils with the
 * pattern held in mFormat. Its output is either one combined entry under baseTitle or, when
 * baseTitle is null, separate longitude and latitude entries under their own titles. Serialization
 * goes through WorkWmItemRw, which stores mFormat and, depending on code, the titles and
 * coordinates. mFormat must be set before getTitleAndValue or getPreviewValue runs, since both
 * dereference it.
 */
package com.velnovex.xiangji.model.watermark_item.lbs;

import com.velnovex.xiangji.model.ohter.FormatBean;
import com.velnovex.xiangji.model.ohter.GaodeData;
import com.velnovex.xiangji.model.watermark_item.FormatInterface;
import com.velnovex.xiangji.model.watermark_item.WorkWmItemRw;
import com.velnovex.xiangji.utlis.watermark.FormatUtils;
import com.velnovex.xiangji.utlis.watermark.LonlatAnalysisUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.List;

public class LatlonWmItem extends BaseGaodeWmItem<String[]> implements FormatInterface<String[]> {
    /**
     * Both coordinates start at 190 until setGaodeValue or deserialization replaces them.
     */
    private double lonValue = 190;
    private double latValue = 190;
    /**
     * Fixed sample coordinates used only to build preview strings for each row of FORMATS,
     * independent of the item's own position.
     */
    private final static double LON = 112.964646;
    private final static double LAT = 28.228331;
    private String lonTitle;
    private String latTitle;
    private FormatBean<String[]> mFormat;

    public LatlonWmItem( String itemKey, String itemDefaultValue) {
        super(itemKey, itemDefaultValue);
    }

    @Override
    public void setGaodeValue(GaodeData gaodeData) {
        this.latValue = gaodeData.getLat();
        this.lonValue = gaodeData.getLon();
    }

    public void setLonValue(double lonValue) {
        this.lonValue = lonValue;
    }

    public void setLatValue(double latValue) {
        this.latValue = latValue;
    }

    public void setLonTitle(String lonTitle) {
        this.lonTitle = lonTitle;
    }

    public void setLatTitle(String latTitle) {
        this.latTitle = latTitle;
    }

    public FormatBean<String[]> getFormat() {
        return mFormat;
    }

    @Override
    public void setFormat(FormatBean<String[]> formatBean) {
        this.mFormat = formatBean;
    }

    public String getLonTitle() {
        return lonTitle;
    }

    public String getLatTitle() {
        return latTitle;
    }
    public double getLonValue() {
        return lonValue;
    }

    public double getLatValue() {
        return latValue;
    }

    @Override
    public void getPreviewFormats(List<FormatBean> formatList) {
        for (int i = 0; i < FORMATS.length; i++) {
            String[] value = LonlatAnalysisUtils.parsingLonlat(LON, LAT, FORMATS[i]);
            FormatBean formatBean = new FormatBean();
            formatBean.setFormat(FORMATS[i]);
            formatBean.setPreviewValue(value[0] + "," + value[1]);
            formatList.add(formatBean);
        }
    }

    @Override
    public void markUseFormat(List<FormatBean> formatBeanList) {
        FormatUtils.markUseFormat(formatBeanList, mFormat);
    }

    @Override
    public void loadWmValues(List<String> wmValueList) {
        wmValueList.addAll(Arrays.asList(getTitleAndValue()));
    }

    /**
     * Formats the stored coordinates, falling back to itemDefaultValue when the parser returns
     * null. With baseTitle set, a single entry holds "lon,lat"; otherwise two entries pair
     * lonTitle with the longitude and latTitle with the latitude.
     */
    @Override
    public String[] getTitleAndValue() {
        String[] formats = this.mFormat.getFormat();
        String[] values = LonlatAnalysisUtils.parsingLonlat(lonValue, latValue, formats);
        if (baseTitle != null) {
            return new String[]{getWmKvStr(baseTitle, values != null? values[0] + "," + values[1] : itemDefaultValue)};
        } else {
            return new String[]{getWmKvStr(lonTitle, values != null ? values[0] : itemDefaultValue), getWmKvStr(latTitle, values != null ? values[1] : itemDefaultValue)};

        }
    }

    @Override
    public String getPreviewValue() {
        String[] formats = this.mFormat.getFormat();
        String[] value = LonlatAnalysisUtils.parsingLonlat(lonValue, latValue, formats);
        return value == null ? itemDefaultValue : value[0]+","+value[1];
    }

    /**
     * Serialization hook that hands the field layout to WorkWmItemRw with the inherited code;
     * readObject below must run with the same code value to read it back.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        WorkWmItemRw.writeValue(out, this, code);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        WorkWmItemRw.readValue(in, this, code);
    }

    /**
     * Format patterns passed to LonlatAnalysisUtils; each row is one format choice offered in the
     * preview list.
     */
    public final static transient String[][] FORMATS = new String[][]{
            {"%°&", "false", "false"},
            {"%°%' %\"&", "true", "false"},
            {"&%°%'", "true", "true"}};

}
