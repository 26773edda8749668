/*
 * Binds the popup_recover_success layout: an RConstraintLayout root holding two ImageViews,
 * ivClose and ivIcon. inflate creates the view tree and passes it to bind. bind looks up both
 * images and returns the binding only when both exist; otherwise it throws.
 */
package com.obrorix.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrorix.recovery.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class PopupRecoverSuccessBinding implements ViewBinding {
  @NonNull
  public final RConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView iconImage;

  /**
   * Assigns the three views without checking them; bind is the path that checks for nulls.
   */
  public PopupRecoverSuccessBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.iconImage = iconImage;
  }

  @NonNull
  public RConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRecoverSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRecoverSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches through addView only when asked. parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.popup_recover_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRecoverSuccessBinding bind(@NonNull View rootView) {
    int id;
    // ivClose is searched before ivIcon. If both are missing, id is R.id.ivClose at the break, so
    // only that ID is reported.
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

      // Throws ClassCastException if rootView is not an RConstraintLayout.
      return new PopupRecoverSuccessBinding((RConstraintLayout) rootView, closeImage, iconImage);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
