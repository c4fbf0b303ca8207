/*
 * Stand-in for XPopup's BottomPopupView (com.lxj.xpopup), which no package registry here serves:
 * a BasePopupView whose content sits at the bottom of the screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getPopupGravity() {
        return Gravity.BOTTOM;
    }
}
