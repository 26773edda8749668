/*
 * Gives typed access to the root and five children of the item_manage_node_head layout. Either
 * inflate overload passes the inflated root to bind. bind looks up three ImageViews and two
 * TextViews by id and builds the binding only if all are found. Otherwise it throws a
 * NullPointerException naming the first missing id. The root is cast to the library's
 * RConstraintLayout, so the layout's top element must be of that type.
 */
package com.obrorix.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrorix.recovery.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class ItemManageNodeHeadBinding implements ViewBinding {
    /**
     * The layout root, typed as RConstraintLayout; getRoot returns it unchanged.
     */
    @NonNull
    public final RConstraintLayout rootView;

    /**
     * Found under R.id.ivAllSelect; the icon fields map to the iv ids and the text fields to the
     * tv ids.
     */
    @NonNull
    public final ImageView allSelectIcon;

    @NonNull
    public final ImageView expandIcon;

    @NonNull
    public final TextView nodeSize;

    @NonNull
    public final TextView nodeTitle;

    /**
     * Found under R.id.ivScanning. It is declared last but is the fourth constructor argument,
     * after expandIcon.
     */
    @NonNull
    public final ImageView scanningIcon;

    /**
     * Three ImageViews and two TextViews are passed by position from bind, so a swap within either
     * type compiles but binds the wrong view.
     */
    public ItemManageNodeHeadBinding(@NonNull RConstraintLayout rootView,
            @NonNull ImageView allSelectIcon, @NonNull ImageView expandIcon,
            @NonNull ImageView scanningIcon, @NonNull TextView nodeSize,
            @NonNull TextView nodeTitle) {
        this.rootView = rootView;
        this.allSelectIcon = allSelectIcon;
        this.expandIcon = expandIcon;
        this.scanningIcon = scanningIcon;
        this.nodeSize = nodeSize;
        this.nodeTitle = nodeTitle;
    }

    @Override
    @NonNull
    public RConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemManageNodeHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemManageNodeHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root; attaching instead needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_manage_node_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemManageNodeHeadBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // This order decides which id the exception names when several views are missing.
            id = R.id.ivAllSelect;
            ImageView allSelectIcon = ViewBindings.findChildViewById(rootView, id);
            if (allSelectIcon == null) {
                break missingId;
            }

            id = R.id.ivExpand;
            ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandIcon == null) {
                break missingId;
            }

            id = R.id.ivScanning;
            ImageView scanningIcon = ViewBindings.findChildViewById(rootView, id);
            if (scanningIcon == null) {
                break missingId;
            }

            id = R.id.tvNodeSize;
            TextView nodeSize = ViewBindings.findChildViewById(rootView, id);
            if (nodeSize == null) {
                break missingId;
            }

            id = R.id.tvNodeTitle;
            TextView nodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (nodeTitle == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed.
            return new ItemManageNodeHeadBinding((RConstraintLayout) rootView, allSelectIcon,
                    expandIcon, scanningIcon, nodeSize, nodeTitle);
        }
        // id still holds the id of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
