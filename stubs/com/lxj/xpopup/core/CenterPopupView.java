/*
 * Stand-in for XPopup's CenterPopupView (com.lxj.xpopup), which no package registry here serves:
 * a BasePopupView whose content sits in the middle of the screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getPopupGravity() {
        return Gravity.CENTER;
    }
}
