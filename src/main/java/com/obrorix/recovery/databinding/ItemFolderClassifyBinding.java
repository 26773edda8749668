/*
 * Gives typed access to thirteen child views of the item_folder_classify layout. These include an
 * audio section, a section named not_audio_layout, a row of four ScanImageView slots and a next
 * icon. Either inflate overload passes the inflated root to bind. bind looks up the children by id
 * in a fixed order and returns a binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id. The root is cast to ConstraintLayout, so the
 * layout's top element must be of that type.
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

import widget.ScanImageView;

import com.obrorix.recovery.R;

public final class ItemFolderClassifyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under R.id.audio_count; the fields use camel case for the layout's snake_case ids.
     */
    @NonNull
    public final TextView audioCount;

    /**
     * A nested ConstraintLayout under R.id.not_audio_layout. It is declared early but comes next
     * to last in the constructor, so field order does not show argument order.
     */
    @NonNull
    public final ConstraintLayout notAudioLayout;

    @NonNull
    public final ImageView audioImage;

    @NonNull
    public final LinearLayout audioLayout;

    @NonNull
    public final TextView audioLayoutTitle;

    @NonNull
    public final TextView fileCount;

    @NonNull
    public final LinearLayout imgLayout;

    /**
     * scanImage1 to scanImage4 map to R.id.item_scan_image1 to item_scan_image4 in the same
     * numeric order, and bind passes them in that order.
     */
    @NonNull
    public final ScanImageView scanImage1;

    @NonNull
    public final ScanImageView scanImage2;

    @NonNull
    public final ScanImageView scanImage3;

    @NonNull
    public final ScanImageView scanImage4;

    /**
     * Found under R.id.next, which differs from the field name.
     */
    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final TextView typeTitle;

    /**
     * bind passes arguments by position. Several share a type: four ScanImageViews, two
     * ImageViews, three TextViews and two LinearLayouts. Swapping two of the same type still
     * compiles but wires the wrong views.
     */
    public ItemFolderClassifyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView audioCount,
            @NonNull ImageView audioImage, @NonNull LinearLayout audioLayout,
            @NonNull TextView audioLayoutTitle, @NonNull TextView fileCount,
            @NonNull LinearLayout imgLayout, @NonNull ScanImageView scanImage1,
            @NonNull ScanImageView scanImage2, @NonNull ScanImageView scanImage3,
            @NonNull ScanImageView scanImage4, @NonNull ImageView nextButton,
            @NonNull ConstraintLayout notAudioLayout, @NonNull TextView typeTitle) {
        this.rootView = rootView;
        this.audioCount = audioCount;
        this.audioImage = audioImage;
        this.audioLayout = audioLayout;
        this.audioLayoutTitle = audioLayoutTitle;
        this.fileCount = fileCount;
        this.imgLayout = imgLayout;
        this.scanImage1 = scanImage1;
        this.scanImage2 = scanImage2;
        this.scanImage3 = scanImage3;
        this.scanImage4 = scanImage4;
        this.nextButton = nextButton;
        this.notAudioLayout = notAudioLayout;
        this.typeTitle = typeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFolderClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFolderClassifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind casts; attaching
        // instead needs a non-null parent.
        View root = inflater.inflate(R.layout.item_folder_classify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFolderClassifyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The lookups run in this order, so with several views missing, the exception names
            // audio_count before any later one.
            id = R.id.audio_count;
            TextView audioCount = ViewBindings.findChildViewById(rootView, id);
            if (audioCount == null) {
                break missingId;
            }

            id = R.id.audio_image;
            ImageView audioImage = ViewBindings.findChildViewById(rootView, id);
            if (audioImage == null) {
                break missingId;
            }

            id = R.id.audio_layout;
            LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
            if (audioLayout == null) {
                break missingId;
            }

            id = R.id.audio_layout_title;
            TextView audioLayoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (audioLayoutTitle == null) {
                break missingId;
            }

            id = R.id.file_count;
            TextView fileCount = ViewBindings.findChildViewById(rootView, id);
            if (fileCount == null) {
                break missingId;
            }

            id = R.id.img_layout;
            LinearLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
            if (imgLayout == null) {
                break missingId;
            }

            // Each slot is required; a layout with fewer than four item_scan_image ids makes bind
            // throw.
            id = R.id.item_scan_image1;
            ScanImageView scanImage1 = ViewBindings.findChildViewById(rootView, id);
            if (scanImage1 == null) {
                break missingId;
            }

            id = R.id.item_scan_image2;
            ScanImageView scanImage2 = ViewBindings.findChildViewById(rootView, id);
            if (scanImage2 == null) {
                break missingId;
            }

            id = R.id.item_scan_image3;
            ScanImageView scanImage3 = ViewBindings.findChildViewById(rootView, id);
            if (scanImage3 == null) {
                break missingId;
            }

            id = R.id.item_scan_image4;
            ScanImageView scanImage4 = ViewBindings.findChildViewById(rootView, id);
            if (scanImage4 == null) {
                break missingId;
            }

            id = R.id.next;
            ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.not_audio_layout;
            // Typed as ConstraintLayout, so the view with this id must be one, or the assignment
            // fails with a ClassCastException.
            ConstraintLayout notAudioLayout = ViewBindings.findChildViewById(rootView, id);
            if (notAudioLayout == null) {
                break missingId;
            }

            id = R.id.type_title;
            TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
            if (typeTitle == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed.
            return new ItemFolderClassifyBinding((ConstraintLayout) rootView, audioCount, audioImage,
                    audioLayout, audioLayoutTitle, fileCount, imgLayout, scanImage1, scanImage2,
                    scanImage3, scanImage4, nextButton, notAudioLayout, typeTitle);
        }
        // id still holds the id of the failed lookup, because each step sets it before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
