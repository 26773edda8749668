/*
 * Gives direct, typed access to fourteen child views of the included_manage_layout resource so
 * callers avoid repeated id lookups. Both inflate overloads inflate the layout and hand its root
 * to bind. bind finds the children by id in a fixed order and builds the binding only when all
 * fourteen exist. If one is missing, it turns the first missing id into a resource name and throws
 * a NullPointerException. The fields are final and set once by the constructor, so each binding
 * stays tied to the one view tree it was built from.
 */
package com.obrorix.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrorix.recovery.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class IncludedManageLayoutBinding implements ViewBinding {
    /**
     * The inflated layout root itself, which getRoot returns unchanged; bind only reaches the
     * constructor when this root is a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cachePercent;

    /**
     * Found under R.id.ivCacheState; the field names here differ from their ids, so trace a field
     * through the id used in bind rather than by its name.
     */
    @NonNull
    public final ImageView cacheStateIcon;

    /**
     * Found under R.id.tvCapacityPercent, the last id bind checks, so this is the id reported only
     * when every earlier lookup succeeded.
     */
    @NonNull
    public final TextView capacityPercent;

    @NonNull
    public final ImageView capacityStateIcon;

    @NonNull
    public final TextView hugeFileValue;

    @NonNull
    public final ImageView hugeFileStateIcon;

    /**
     * Found under R.id.rtvSpeedUp and typed as the library's RTextView, so the layout must use
     * that class there or bind fails with a ClassCastException.
     */
    @NonNull
    public final RTextView speedUpButton;
    /**
     * Found under R.id.llSpeedUpPercent; unlike the layouts below it, this is a plain
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout speedUpPercentLayout;

    @NonNull
    public final RLinearLayout duplicatePhotoLayout;

    @NonNull
    public final RLinearLayout guideLayout;

    @NonNull
    public final RLinearLayout hugeFileLayout;

    @NonNull
    public final RLinearLayout memberLayout;

    @NonNull
    public final RLinearLayout optimizeCapacityLayout;

    /**
     * Found under R.id.rllOptimizeMemory, yet typed as RConstraintLayout rather than RLinearLayout
     * like the other rll ids, so check the type before moving or replacing it.
     */
    @NonNull
    public final RConstraintLayout optimizeMemoryLayout;



    /**
     * The parameter order differs from the field order, and bind passes its arguments by position.
     * cachePercent, hugeFileValue and capacityPercent are all TextViews, so swapping two of them
     * still compiles but binds the wrong views.
     */
    public IncludedManageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cachePercent, @NonNull TextView hugeFileValue, @NonNull ImageView cacheStateIcon,
            @NonNull ImageView capacityStateIcon, @NonNull ImageView hugeFileStateIcon,@NonNull LinearLayout speedUpPercentLayout,
                                        @NonNull RLinearLayout duplicatePhotoLayout,
                                        @NonNull RLinearLayout guideLayout,
                                        @NonNull RLinearLayout hugeFileLayout,
                                        @NonNull RLinearLayout memberLayout,
                                        @NonNull RLinearLayout optimizeCapacityLayout,
                                        @NonNull RConstraintLayout optimizeMemoryLayout,
                                        @NonNull RTextView speedUpButton,
                                        @NonNull TextView capacityPercent) {
        this.rootView = rootView;
        this.cachePercent = cachePercent;
        this.hugeFileValue = hugeFileValue;
        this.cacheStateIcon = cacheStateIcon;
        this.capacityStateIcon = capacityStateIcon;
        this.hugeFileStateIcon = hugeFileStateIcon;
        this.speedUpPercentLayout = speedUpPercentLayout;
        this.duplicatePhotoLayout = duplicatePhotoLayout;
        this.guideLayout = guideLayout;
        this.hugeFileLayout = hugeFileLayout;
        this.memberLayout = memberLayout;
        this.optimizeCapacityLayout = optimizeCapacityLayout;
        this.optimizeMemoryLayout = optimizeMemoryLayout;
        this.speedUpButton = speedUpButton;
        this.capacityPercent = capacityPercent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedManageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. This way the inflater returns the
        // layout root, which bind needs, rather than the parent it would return otherwise.
        View root = inflater.inflate(R.layout.included_manage_layout, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true, so parent must then be non-null or addView
            // fails with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludedManageLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each step stores its id in id before the lookup. If several views are missing, the
            // exception names whichever comes first in this order, here cachePercent.
            id = R.id.cachePercent;
            TextView cachePercent = ViewBindings.findChildViewById(rootView, id);
            if (cachePercent == null) {
                break missingId;
            }

            id = R.id.hugeFileValue;
            TextView hugeFileValue = ViewBindings.findChildViewById(rootView, id);
            if (hugeFileValue == null) {
                break missingId;
            }

            id = R.id.ivCacheState;
            ImageView cacheStateIcon = ViewBindings.findChildViewById(rootView, id);
            if (cacheStateIcon == null) {
                break missingId;
            }

            id = R.id.ivCapacityState;
            ImageView capacityStateIcon = ViewBindings.findChildViewById(rootView, id);
            if (capacityStateIcon == null) {
                break missingId;
            }

            id = R.id.ivHugeFileState;
            ImageView hugeFileStateIcon = ViewBindings.findChildViewById(rootView, id);
            if (hugeFileStateIcon == null) {
                break missingId;
            }
            id = R.id.llSpeedUpPercent;
            LinearLayout speedUpPercentLayout = ViewBindings.findChildViewById(rootView,id);
            if (speedUpPercentLayout == null){
                break missingId;
            }

            id = R.id.rllDuplicatePhoto;
            RLinearLayout duplicatePhotoLayout = ViewBindings.findChildViewById(rootView, id);
            if (duplicatePhotoLayout == null) {
                break missingId;
            }

            id = R.id.rllGuide;
            RLinearLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
            if (guideLayout == null) {
                break missingId;
            }

            id = R.id.rllHugeFile;
            RLinearLayout hugeFileLayout = ViewBindings.findChildViewById(rootView, id);
            if (hugeFileLayout == null) {
                break missingId;
            }

            id = R.id.rllMember;
            RLinearLayout memberLayout = ViewBindings.findChildViewById(rootView, id);
            if (memberLayout == null) {
                break missingId;
            }

            id = R.id.rllOptimizeCapacity;
            RLinearLayout optimizeCapacityLayout = ViewBindings.findChildViewById(rootView, id);
            if (optimizeCapacityLayout == null) {
                break missingId;
            }

            id = R.id.rllOptimizeMemory;
            RConstraintLayout optimizeMemoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (optimizeMemoryLayout == null) {
                break missingId;
            }
            id = R.id.rtvSpeedUp;
            RTextView speedUpButton = (RTextView) ViewBindings.findChildViewById(rootView, id);
            if (speedUpButton == null) {
                break missingId;
            }

            id = R.id.tvCapacityPercent;
            TextView capacityPercent = ViewBindings.findChildViewById(rootView, id);
            if (capacityPercent == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed; a root that is not a
            // ConstraintLayout fails this cast with a ClassCastException.
            return new IncludedManageLayoutBinding((ConstraintLayout) rootView, cachePercent,
                    hugeFileValue, cacheStateIcon, capacityStateIcon, hugeFileStateIcon,speedUpPercentLayout,
                    duplicatePhotoLayout, guideLayout, hugeFileLayout, memberLayout, optimizeCapacityLayout,
                    optimizeMemoryLayout,speedUpButton, capacityPercent);
        }
        // id still holds the id whose lookup returned null, because each step assigns it before
        // searching; getResourceName gives a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
