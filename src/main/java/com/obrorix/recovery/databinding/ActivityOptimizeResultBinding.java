/*
 * Wraps the activity_optimize_result layout: inflate builds the tree and bind finds a back icon, a
 * divider, a toolbar, a top container and two title texts, then turns two included sub-layouts
 * into their own binding objects. The result exposes plain views and nested bindings side by side,
 * so callers reach views inside an include through those nested objects. bind throws on the first
 * required id that is missing under the root.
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
import com.ruffian.library.widget.RLinearLayout;

public final class ActivityOptimizeResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A nested binding rather than a view: it is built from the view the include's id resolves to,
   * and it exposes the views inside that included layout.
   */
  @NonNull
  public final IncludedManageLayoutBinding includeCleanMenu;

  @NonNull
  public final IncludedOptimizeDetailsBinding includeOptimizeDetails;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as a bare View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final RLinearLayout topView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  public ActivityOptimizeResultBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull IncludedManageLayoutBinding includeCleanMenu,
      @NonNull IncludedOptimizeDetailsBinding includeOptimizeDetails, @NonNull ImageView ivBack,
      @NonNull View lineView, @NonNull LinearLayout toolBar, @NonNull RLinearLayout topView,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleDesc) {
    this.rootLayout = rootLayout;
    this.includeCleanMenu = includeCleanMenu;
    this.includeOptimizeDetails = includeOptimizeDetails;
    this.ivBack = ivBack;
    this.lineView = lineView;
    this.toolBar = toolBar;
    this.topView = topView;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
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
  public static ActivityOptimizeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller is responsible for placing
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptimizeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root, which bind requires, instead of the
    // parent. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_optimize_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptimizeResultBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.includeCleanMenu;
      // An include's id is set on the included layout's root, so the lookup returns that root as a
      // generic View.
      View includeCleanMenu = ViewBindings.findChildViewById(rootView, id);
      if (includeCleanMenu == null) {
        break missingId;
      }
      // The null check above comes first so a missing include never reaches the nested bind. The
      // nested bind then resolves the views inside that sub-tree.
      IncludedManageLayoutBinding binding_includeCleanMenu = IncludedManageLayoutBinding.bind(includeCleanMenu);

      id = R.id.includeOptimizeDetails;
      View includeOptimizeDetails = ViewBindings.findChildViewById(rootView, id);
      if (includeOptimizeDetails == null) {
        break missingId;
      }
      IncludedOptimizeDetailsBinding binding_includeOptimizeDetails = IncludedOptimizeDetailsBinding.bind(includeOptimizeDetails);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.topView;
      RLinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDesc;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      // Both nested bindings are stored rather than their raw views. The cast requires the
      // inflated root to be a ConstraintLayout.
      return new ActivityOptimizeResultBinding((ConstraintLayout) rootView, binding_includeCleanMenu,
          binding_includeOptimizeDetails, ivBack, lineView, toolBar, topView, tvTitle, tvTitleDesc);
    }
    // Builds the exception text from the id the block stopped on, given as a resource name such as
    // the entry for includeOptimizeDetails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
