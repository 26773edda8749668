/*
 * Binds the popup_media_preview layout: a ConstraintLayout root with an RConstraintLayout
 * (btRestore), a ConstraintLayout (clBtRestore) and an ImageView (ivBack). inflate inflates the
 * layout and passes the root to bind. bind requires all three children, constructs the binding,
 * and reports the first missing ID in an exception.
 */
package com.obrorix.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrorix.recovery.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class PopupMediaPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout restoreButton;

  @NonNull
  public final ConstraintLayout restoreContainer;

  @NonNull
  public final ImageView backImage;

  /**
   * Assigns the root and the three children as given. The constructor does not check that they
   * belong to one tree.
   */
  public PopupMediaPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RConstraintLayout restoreButton, @NonNull ConstraintLayout restoreContainer,
      @NonNull ImageView backImage) {
    this.rootView = rootView;
    this.restoreButton = restoreButton;
    this.restoreContainer = restoreContainer;
    this.backImage = backImage;
  }

  /**
   * Returns rootView typed as ConstraintLayout, the same object getRoot returns.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A true attachToParent leads to parent.addView, so parent must be
    // non-null then.
    View root = inflater.inflate(R.layout.popup_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMediaPreviewBinding bind(@NonNull View rootView) {
    int id;
    // btRestore is checked first, then clBtRestore, then ivBack. Because id is set before each
    // search, a break leaves it pointing at the first view that was not found.
    missingId: {
      id = R.id.btRestore;
      // btRestore and clBtRestore are separate IDs bound to separate fields, so both must be
      // present in the layout.
      RConstraintLayout restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.clBtRestore;
      ConstraintLayout restoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (restoreContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new PopupMediaPreviewBinding((ConstraintLayout) rootView, restoreButton,
          restoreContainer, backImage);
    }
    // getResourceName maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
