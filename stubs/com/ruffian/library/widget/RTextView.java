package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Stand-in for RWidgetHelper's RTextView (not served by Maven Central): a TextView with a state background helper. */
public class RTextView extends AppCompatTextView {
    private final Helper helper = new Helper();

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Helper getHelper() {
        return helper;
    }

    public class Helper {
        /** Background colour shown while the view is disabled. */
        public Helper setBackgroundColorUnable(int color) {
            // Enabled views ignore this, unlike RWidgetHelper.
            if (!isEnabled()) {
                setBackgroundColor(color);
            }
            return this;
        }
    }
}
