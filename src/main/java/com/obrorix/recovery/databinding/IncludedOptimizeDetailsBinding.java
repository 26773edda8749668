/*
 * Gives typed access to the children of the included_optimize_details layout. Either inflate
 * overload passes the inflated root to bind. bind looks up four TextViews and one plain View by id
 * and constructs the binding only if all five are present. Otherwise the first missing id becomes
 * a NullPointerException naming that resource. The root is cast to ConstraintLayout, so the
 * layout's top element must be one.
 */
package com.obrorix.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrorix.recovery.R;

public final class IncludedOptimizeDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under R.id.tvAvailableSpace; the other TextView fields likewise map to the tv ids of
     * the same name.
     */
    @NonNull
    public final TextView availableSpace;

    @NonNull
    public final TextView availableSpaceSize;

    @NonNull
    public final TextView release;

    @NonNull
    public final TextView releaseSize;

    /**
     * Typed as a plain View under R.id.view, so any widget class with that id satisfies bind.
     */
    @NonNull
    public final View view;

    /**
     * bind calls this positionally with four TextViews in a row, so reordering these parameters
     * without changing that call still compiles but mixes up the texts.
     */
    public IncludedOptimizeDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView availableSpace,
            @NonNull TextView availableSpaceSize, @NonNull TextView release, @NonNull TextView releaseSize,
            @NonNull View view) {
        this.rootView = rootView;
        this.availableSpace = availableSpace;
        this.availableSpaceSize = availableSpaceSize;
        this.release = release;
        this.releaseSize = releaseSize;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedOptimizeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedOptimizeDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the returned view is the layout root, which bind casts,
        // not the parent.
        View root = inflater.inflate(R.layout.included_optimize_details, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludedOptimizeDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The lookup order decides which id the exception names when more than one view is
            // missing.
            id = R.id.tvAvailableSpace;
            TextView availableSpace = ViewBindings.findChildViewById(rootView, id);
            if (availableSpace == null) {
                break missingId;
            }

            id = R.id.tvAvailableSpaceSize;
            TextView availableSpaceSize = ViewBindings.findChildViewById(rootView, id);
            if (availableSpaceSize == null) {
                break missingId;
            }

            id = R.id.tvRelease;
            TextView release = ViewBindings.findChildViewById(rootView, id);
            if (release == null) {
                break missingId;
            }

            id = R.id.tvReleaseSize;
            TextView releaseSize = ViewBindings.findChildViewById(rootView, id);
            if (releaseSize == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Built only once every lookup has succeeded.
            return new IncludedOptimizeDetailsBinding((ConstraintLayout) rootView, availableSpace,
                    availableSpaceSize, release, releaseSize, view);
        }
        // id still holds the id of the failed lookup, since each step sets it before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
