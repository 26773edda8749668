/*
 * Wraps the included_subs_details layout, whose only exposed view is its LinearLayout root; bind
 * looks up no children, so it cannot fail on a missing id.
 */
package com.obrorix.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrorix.recovery.R;

public final class IncludedSubsDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public IncludedSubsDetailsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedSubsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedSubsDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root passed to bind; attaching
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.included_subs_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludedSubsDetailsBinding bind(@NonNull View rootView) {
        // Without this check the cast below would accept null and build a binding whose root is
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout fails here with a ClassCastException.
        return new IncludedSubsDetailsBinding((LinearLayout) rootView);
    }
}
