/*
 * Binds the popup_manage_delete layout: an RConstraintLayout root, a Space, and four TextViews
 * (tvCancel, tvDesc, tvSure, tvTitle). Instances come from inflate, which inflates the layout and
 * calls bind, or from bind on a view inflated elsewhere. bind treats every child as required,
 * including the Space, so a layout without it also fails to bind.
 */
package com.obrorix.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrorix.recovery.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class PopupManageDeleteBinding implements ViewBinding {
  @NonNull
  public final RConstraintLayout rootView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores all six references unchecked. bind guarantees they are non-null when it is the caller.
   */
  public PopupManageDeleteBinding(@NonNull RConstraintLayout rootView, @NonNull Space space,
      @NonNull TextView cancelText, @NonNull TextView descText, @NonNull TextView sureText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.space = space;
    this.cancelText = cancelText;
    this.descText = descText;
    this.sureText = sureText;
    this.titleText = titleText;
  }

  /**
   * Same object as getRoot, typed as RConstraintLayout.
   */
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
  public static PopupManageDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupManageDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. It happens below only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.popup_manage_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupManageDeleteBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in order: space, tvCancel, tvDesc, tvSure, tvTitle. id is updated
    // before each one. If space, tvCancel and tvDesc are found but tvSure is missing, the block
    // exits with id equal to R.id.tvSure, and tvTitle is never searched.
    missingId: {
      id = R.id.space;
      // The Space is looked up and checked like the text views; its absence aborts binding.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not an RConstraintLayout.
      return new PopupManageDeleteBinding((RConstraintLayout) rootView, space, cancelText, descText,
          sureText, titleText);
    }
    // Runs only after a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
