package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's OnCancelListener (XPopup is not served by Maven Central). */
public interface OnCancelListener {
    void onCancel();
}
