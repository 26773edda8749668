package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/** Stand-in for RWidgetHelper's RLinearLayout (not served by Maven Central): a plain LinearLayout. */
public class RLinearLayout extends LinearLayout {
    /**
     * Ignores RWidgetHelper's styling attributes.
     */
    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
