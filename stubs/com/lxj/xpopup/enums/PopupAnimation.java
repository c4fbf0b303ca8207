/*
 * Stand-in for XPopup's PopupAnimation (com.lxj.xpopup), which no package registry here serves:
 * the two animations the app asks for.
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateAlphaFromBottom
}
