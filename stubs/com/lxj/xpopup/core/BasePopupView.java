/*
 * Stand-in for XPopup's BasePopupView (com.lxj.xpopup), which no package registry here serves.
 * As XPopup does, show() lays the popup over the activity's content on a dimmed background,
 * inflates getImplLayoutId() into it and calls onCreate() once; dismiss() takes it away.
 * A touch on the background outside the popup closes it when dismissOnTouchOutside is set.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {

    public PopupAnimation popupAnimation;
    public boolean dismissOnTouchOutside = true;
    public boolean isCreated;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(Color.argb(128, 0, 0, 0));
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) dismiss();
        });
    }

    public abstract int getImplLayoutId();

    /** The gravity of the popup's content on the screen. */
    public abstract int getPopupGravity();

    public void onCreate() {
    }

    public BasePopupView show() {
        if (getParent() != null) return this;
        if (!isCreated) {
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            content.setClickable(true);
            LayoutParams params = (LayoutParams) content.getLayoutParams();
            params.gravity = getPopupGravity();
            addView(content, params);
            isCreated = true;
            onCreate();
        }
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (popupAnimation != null) getChildAt(0).startAnimation(animation());
        return this;
    }

    public AnimationSet animation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.addAnimation(popupAnimation == PopupAnimation.TranslateAlphaFromBottom
                ? new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0)
                : new ScaleAnimation(0.8f, 1f, 0.8f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(200);
        return set;
    }

    public void dismiss() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }
}
