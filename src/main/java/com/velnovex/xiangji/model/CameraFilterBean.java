/*
 * One entry in the camera filter picker, pairing a label and an icon resource with a Filters
 * value. getAllFilter builds the full list of entries. The fields are final and only getters are
 * declared, so an entry never changes after construction.
 */
package com.velnovex.xiangji.model;

import com.velnovex.xiangji.R;
import com.velnovex.xiangji.model.filter.Filters;

import java.util.ArrayList;
import java.util.List;

/**
 * 相机滤镜弹窗的一项
 */
public class CameraFilterBean {
    /**
     * The label shown in the picker.
     */
    private final String filterTitle;
    /**
     * A mipmap resource id for the filter's preview icon.
     */
    private final int filterIcon;
    /**
     * The filter this entry applies. Filters.newInstance turns it into a live filter object.
     */
    private final Filters filterValue;

    public CameraFilterBean(String filterTitle, int filterIcon, Filters filterValue) {
        this.filterTitle = filterTitle;
        this.filterIcon = filterIcon;
        this.filterValue = filterValue;
    }

    public String getFilterTitle() {
        return filterTitle;
    }

    public int getFilterIcon() {
        return filterIcon;
    }

    public Filters getFilterValue() {
        return filterValue;
    }

    /**
     * Builds a new list of 20 entries on each call, so callers can change their copy freely. The
     * order follows the declaration order of Filters, which puts NONE at position 0. That makes a
     * list position equal to the filter's ordinal: position 11 is INVERT_COLORS, whose ordinal is
     * also 11.
     */
    public static List<CameraFilterBean> getAllFilter() {
        List<CameraFilterBean> list = new ArrayList<>();
        list.add(new CameraFilterBean("原图", R.mipmap.filter_none, Filters.NONE));
        list.add(new CameraFilterBean("自动", R.mipmap.filter_auto_fit, Filters.AUTO_FIX));
        list.add(new CameraFilterBean("黑白", R.mipmap.filter_black_white, Filters.BLACK_AND_WHITE));
        list.add(new CameraFilterBean("亮度", R.mipmap.filter_brightness, Filters.BRIGHTNESS));
        list.add(new CameraFilterBean("对比度", R.mipmap.filter_contrast, Filters.CONTRAST));
        list.add(new CameraFilterBean("交叉", R.mipmap.filter_cross_process, Filters.CROSS_PROCESS));
        list.add(new CameraFilterBean("纪录片", R.mipmap.filter_documentary, Filters.DOCUMENTARY));
        list.add(new CameraFilterBean("双色调", R.mipmap.filter_due_tone, Filters.DUOTONE));
        list.add(new CameraFilterBean("补光", R.mipmap.filter_fill_light, Filters.FILL_LIGHT));
        list.add(new CameraFilterBean("颗粒", R.mipmap.filter_grain, Filters.GRAIN));
        list.add(new CameraFilterBean("灰度", R.mipmap.filter_gray_scale, Filters.GRAYSCALE));
        list.add(new CameraFilterBean("负片", R.mipmap.filter_negative, Filters.INVERT_COLORS));
        list.add(new CameraFilterBean("LOMO", R.mipmap.filter_lomish, Filters.LOMOISH));
        list.add(new CameraFilterBean("色调分离", R.mipmap.filter_posterize, Filters.POSTERIZE));
        list.add(new CameraFilterBean("饱和度", R.mipmap.filter_saturate, Filters.SATURATION));
        list.add(new CameraFilterBean("复古", R.mipmap.filter_sepia, Filters.SEPIA));
        list.add(new CameraFilterBean("锐化", R.mipmap.filter_sharpen, Filters.SHARPNESS));
        list.add(new CameraFilterBean("色温", R.mipmap.filter_temperature, Filters.TEMPERATURE));
        list.add(new CameraFilterBean("色调", R.mipmap.filter_tint, Filters.TINT));
        list.add(new CameraFilterBean("暗角", R.mipmap.filter_vignette, Filters.VIGNETTE));
        return list;
    }
}
