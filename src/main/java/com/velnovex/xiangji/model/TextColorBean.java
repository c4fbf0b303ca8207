/*
 * A selectable colour for the text, brush and shape tools. getTextColorList builds the fixed
 * palette, and each entry tracks whether it is chosen.
 */
package com.velnovex.xiangji.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字/画笔/形状可选的颜色
 */
public class TextColorBean {
    public int color;
    /**
     * Starts false for every new bean.
     */
    public boolean choice;

    public TextColorBean(int color) {
        this.color = color;
    }

    /**
     * Returns eight new beans in array order on each call. All start unchosen, so the selection in
     * one list never leaks into another.
     */
    public static List<TextColorBean> getTextColorList() {
        int[] colors = {0xFFFF0000, 0xFFFFFFFF, 0xFF000000, 0xFFFDC032, 0xFF46BB36, 0xFF0A62D0, 0xFF8660F9, 0xFFFCA3B9};
        List<TextColorBean> list = new ArrayList<>();
        for (int color : colors) {
            list.add(new TextColorBean(color));
        }
        return list;
    }

    public int getColor() {
        return color;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
