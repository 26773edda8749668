package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's OnConfirmListener (XPopup is not served by Maven Central). */
public interface OnConfirmListener {
    void onConfirm();
}
