/*
 * Gives typed access to the root and five children of the item_manage_node_scan_file layout: a
 * preview image, a selection icon and three texts. Either inflate overload passes the inflated
 * root to bind. bind looks each child up by id and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing id. The root is cast to the
 * library's RConstraintLayout, so the layout must use that type at its top.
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
import com.ruffian.library.widget.RImageView;

public final class ItemManageNodeScanFileBinding implements ViewBinding {
    /**
     * The layout root; getRoot returns this same object.
     */
    @NonNull
    public final RConstraintLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView fileName;

    /**
     * Found under R.id.ivPreview and typed as RImageView, so a plain ImageView with that id would
     * fail the assignment in bind with a ClassCastException.
     */
    @NonNull
    public final RImageView preview;

    /**
     * Found under R.id.ivSelected.
     */
    @NonNull
    public final ImageView selectedIcon;

    @NonNull
    public final TextView size;

    /**
     * date, fileName and size are all TextViews passed by position from bind, so reordering them
     * here compiles but shows each text in the wrong view.
     */
    public ItemManageNodeScanFileBinding(@NonNull RConstraintLayout rootView,
            @NonNull RImageView preview, @NonNull ImageView selectedIcon, @NonNull TextView date,
            @NonNull TextView fileName, @NonNull TextView size) {
        this.rootView = rootView;
        this.preview = preview;
        this.selectedIcon = selectedIcon;
        this.date = date;
        this.fileName = fileName;
        this.size = size;
    }

    @Override
    @NonNull
    public RConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemManageNodeScanFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemManageNodeScanFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root; attaching instead needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_manage_node_scan_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemManageNodeScanFileBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in this order, so if both preview and a text view are missing, the
            // exception names ivPreview.
            id = R.id.ivPreview;
            RImageView preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.ivSelected;
            ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectedIcon == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.tvFileName;
            TextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.tvSize;
            TextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed.
            return new ItemManageNodeScanFileBinding((RConstraintLayout) rootView, preview,
                    selectedIcon, date, fileName, size);
        }
        // id still holds the id whose lookup returned null, because each step assigns it before
        // searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
