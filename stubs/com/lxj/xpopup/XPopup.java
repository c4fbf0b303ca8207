/*
 * Stand-in for XPopup (com.lxj.xpopup), which no package registry here serves.
 * Only what the app calls: XPopup.Builder(context).popupAnimation(..).dismissOnTouchOutside(..)
 * .enableDrag(..).asCustom(popupView).show().
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class XPopup {

    public static class Builder {
        public final Context context;
        public PopupAnimation popupAnimation;
        public boolean dismissOnTouchOutside = true;
        public boolean enableDrag = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            this.popupAnimation = popupAnimation;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /** Whether a bottom popup may be dragged down to close it; this stand-in has no drag gesture. */
        public Builder enableDrag(boolean enableDrag) {
            this.enableDrag = enableDrag;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupAnimation = popupAnimation;
            popupView.dismissOnTouchOutside = dismissOnTouchOutside;
            return popupView;
        }
    }
}
