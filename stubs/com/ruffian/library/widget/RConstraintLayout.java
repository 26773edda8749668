package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Stand-in for RWidgetHelper's RConstraintLayout (not served by Maven Central): a plain ConstraintLayout. */
public class RConstraintLayout extends ConstraintLayout {
    /**
     * Ignores RWidgetHelper's styling attributes.
     */
    public RConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
