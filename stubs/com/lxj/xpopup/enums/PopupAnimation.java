package com.lxj.xpopup.enums;

/** Stand-in for XPopup's PopupAnimation (XPopup is not served by Maven Central); the stand-in shows popups without animation. */
public enum PopupAnimation {
    ScaleAlphaFromCenter
}
