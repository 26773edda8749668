/*
 * Wraps the activity_personal layout: inflate creates the tree from the resource, and bind finds
 * three RConstraintLayout rows, five image views, a toolbar and a title by id. A binding object is
 * returned only when every one of those ten views is present, and the root is kept as a
 * ConstraintLayout. Both entry points meet in bind, so the missing-view error looks the same
 * whichever path was used.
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

public final class ActivityPersonalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * clFreeApp, clRate and clSetting come from an external widget library's RConstraintLayout, so
   * the layout must declare those rows with that class for the lookups below to succeed.
   */
  @NonNull
  public final RConstraintLayout clFreeApp;

  @NonNull
  public final RConstraintLayout clRate;

  @NonNull
  public final RConstraintLayout clSetting;

  /**
   * A separate arrow icon, bound on its own and not tied to any one row in this class.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFreeApp;

  @NonNull
  public final ImageView ivRate;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llToolBar;

  @NonNull
  public final TextView tvTitle;

  public ActivityPersonalBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RConstraintLayout clFreeApp, @NonNull RConstraintLayout clRate,
      @NonNull RConstraintLayout clSetting, @NonNull ImageView ivArrow, @NonNull ImageView ivBack,
      @NonNull ImageView ivFreeApp, @NonNull ImageView ivRate, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llToolBar, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.clFreeApp = clFreeApp;
    this.clRate = clRate;
    this.clSetting = clSetting;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivFreeApp = ivFreeApp;
    this.ivRate = ivRate;
    this.ivSetting = ivSetting;
    this.llToolBar = llToolBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is this layout's root, not the
    // parent; addView below attaches it when asked. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clFreeApp;
      // The check order is the field order. If clFreeApp is found but clRate is not, id still
      // holds R.id.clRate when the block is left, so the message names clRate.
      RConstraintLayout clFreeApp = ViewBindings.findChildViewById(rootView, id);
      if (clFreeApp == null) {
        break missingId;
      }

      id = R.id.clRate;
      RConstraintLayout clRate = ViewBindings.findChildViewById(rootView, id);
      if (clRate == null) {
        break missingId;
      }

      id = R.id.clSetting;
      RConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFreeApp;
      ImageView ivFreeApp = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeApp == null) {
        break missingId;
      }

      id = R.id.ivRate;
      ImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      // The three icons ivFreeApp, ivRate and ivSetting are looked up independently of the rows
      // they sit in, so a row can be found while its icon is missing.
      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.llToolBar;
      LinearLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor gets the root by cast, which throws ClassCastException if the layout's
      // root is not a ConstraintLayout, and then the ten found views in declaration order.
      return new ActivityPersonalBinding((ConstraintLayout) rootView, clFreeApp, clRate, clSetting,
          ivArrow, ivBack, ivFreeApp, ivRate, ivSetting, llToolBar, tvTitle);
    }
    // The numeric id becomes a readable resource name before it goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
