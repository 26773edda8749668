/*
 * Binds the notify_optimize_small layout into typed references: a RelativeLayout root, two
 * ImageViews and two TextViews. Both inflate overloads end in bind, which finds each child by ID
 * and then builds the instance. Because of that, every field is assigned once and is non-null
 * afterwards. A layout that lacks any of the four IDs fails with an exception instead of giving a
 * partial binding.
 */
package com.obrorix.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrorix.recovery.R;

public final class NotifyOptimizeSmallBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView goActionText;

  /**
   * Stores the views as given without checking them. Only bind guarantees that each one was
   * actually found in the layout.
   */
  public NotifyOptimizeSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImage, @NonNull ImageView iconImage, @NonNull TextView contentText,
      @NonNull TextView goActionText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.iconImage = iconImage;
    this.contentText = contentText;
    this.goActionText = goActionText;
  }

  /**
   * Returns the same object as getRoot, but typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyOptimizeSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyOptimizeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so a non-null parent only supplies layout params. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.notify_optimize_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyOptimizeSmallBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. On an early break, id therefore names the
    // view that is missing. For example, if ivClose and ivIcon are found but tvContent is absent,
    // id is R.id.tvContent when control leaves the block.
    missingId: {
      id = R.id.ivClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvGoAction;
      TextView goActionText = ViewBindings.findChildViewById(rootView, id);
      if (goActionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new NotifyOptimizeSmallBinding((RelativeLayout) rootView, closeImage, iconImage,
          contentText, goActionText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
