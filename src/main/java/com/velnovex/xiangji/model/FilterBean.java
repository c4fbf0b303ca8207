/*
 * Pairs a display title and a preview image resource with one PhotoEditor PhotoFilter.
 * getFilterBeanList builds the 24 choices in a fixed order, starting with the unfiltered entry.
 * The fields are public and also readable through the getters.
 */
package com.velnovex.xiangji.model;

import com.velnovex.xiangji.R;

import java.util.ArrayList;
import java.util.List;

import ja.burhanrashid52.photoeditor.PhotoFilter;

/**
 * 图片编辑的滤镜
 */
public class FilterBean {
    /**
     * Chinese label shown for the filter.
     */
    public String title;
    /**
     * Mipmap resource of the filter's preview thumbnail.
     */
    public int imgId;
    /**
     * The effect from the PhotoEditor library that the entry applies.
     */
    public PhotoFilter photoFilter;

    public FilterBean(String title, int imgId, PhotoFilter photoFilter) {
        this.title = title;
        this.imgId = imgId;
        this.photoFilter = photoFilter;
    }

    /**
     * Builds a new list on every call, so a caller can change its copy without affecting others.
     * Entry 0 pairs 原图 with PhotoFilter.NONE, and entry 23 is the vignette filter.
     */
    public static List<FilterBean> getFilterBeanList() {
        List<FilterBean> list = new ArrayList<>();
        list.add(new FilterBean("原图", R.mipmap.filter_none, PhotoFilter.NONE));
        list.add(new FilterBean("自动", R.mipmap.filter_auto_fit, PhotoFilter.AUTO_FIX));
        list.add(new FilterBean("黑白", R.mipmap.filter_black_white, PhotoFilter.BLACK_WHITE));
        list.add(new FilterBean("亮度", R.mipmap.filter_brightness, PhotoFilter.BRIGHTNESS));
        list.add(new FilterBean("对比度", R.mipmap.filter_contrast, PhotoFilter.CONTRAST));
        list.add(new FilterBean("交叉", R.mipmap.filter_cross_process, PhotoFilter.CROSS_PROCESS));
        list.add(new FilterBean("纪实", R.mipmap.filter_documentary, PhotoFilter.DOCUMENTARY));
        list.add(new FilterBean("双色", R.mipmap.filter_due_tone, PhotoFilter.DUE_TONE));
        list.add(new FilterBean("补光", R.mipmap.filter_fill_light, PhotoFilter.FILL_LIGHT));
        list.add(new FilterBean("鱼眼", R.mipmap.filter_fish_eye, PhotoFilter.FISH_EYE));
        list.add(new FilterBean("水平翻转", R.mipmap.filter_flip_horizontal, PhotoFilter.FLIP_HORIZONTAL));
        list.add(new FilterBean("垂直翻转", R.mipmap.filter_flip_vertical, PhotoFilter.FLIP_VERTICAL));
        list.add(new FilterBean("颗粒", R.mipmap.filter_grain, PhotoFilter.GRAIN));
        list.add(new FilterBean("灰度", R.mipmap.filter_gray_scale, PhotoFilter.GRAY_SCALE));
        list.add(new FilterBean("LOMO", R.mipmap.filter_lomish, PhotoFilter.LOMISH));
        list.add(new FilterBean("负片", R.mipmap.filter_negative, PhotoFilter.NEGATIVE));
        list.add(new FilterBean("色调分离", R.mipmap.filter_posterize, PhotoFilter.POSTERIZE));
        list.add(new FilterBean("旋转", R.mipmap.filter_rotate, PhotoFilter.ROTATE));
        list.add(new FilterBean("饱和", R.mipmap.filter_saturate, PhotoFilter.SATURATE));
        list.add(new FilterBean("复古", R.mipmap.filter_sepia, PhotoFilter.SEPIA));
        list.add(new FilterBean("锐化", R.mipmap.filter_sharpen, PhotoFilter.SHARPEN));
        list.add(new FilterBean("色温", R.mipmap.filter_temperature, PhotoFilter.TEMPERATURE));
        list.add(new FilterBean("色调", R.mipmap.filter_tint, PhotoFilter.TINT));
        list.add(new FilterBean("暗角", R.mipmap.filter_vignette, PhotoFilter.VIGNETTE));
        return list;
    }

    public String getTitle() {
        return title;
    }

    public int getImgId() {
        return imgId;
    }

    public PhotoFilter getPhotoFilter() {
        return photoFilter;
    }
}
