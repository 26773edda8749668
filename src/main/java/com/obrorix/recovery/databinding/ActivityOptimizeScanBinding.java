/*
 * Wraps the activity_optimize_scan layout, which holds a select-all row, a back icon, a state
 * icon, two Lottie animations, a RecyclerView for results, a toolbar, a top container and four
 * text views. inflate creates the tree from the resource and bind finds each of the thirteen child
 * views by id, in a fixed order, before building the immutable holder. Callers can use inflate to
 * create the screen or bind to wrap a tree that already exists, and both end in the same checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obrorix.recovery.R;

public final class ActivityOptimizeScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout allSelectView;

  @NonNull
  public final ImageView ivAllSelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStateIcon;

  /**
   * Two separate Lottie views are kept; one sits at the top and the other shares the rv prefix
   * used for the result list.
   */
  @NonNull
  public final LottieAnimationView lottieTop;

  @NonNull
  public final LottieAnimationView rvLoadingView;

  /**
   * Only the RecyclerView is exposed here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvScanResult;

  @NonNull
  public final LinearLayout toolBar;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootLayout even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvCapacityNum;

  @NonNull
  public final TextView tvEmptyDuplicate;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvTitle;

  public ActivityOptimizeScanBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout allSelectView, @NonNull ImageView ivAllSelect,
      @NonNull ImageView ivBack, @NonNull ImageView ivStateIcon,
      @NonNull LottieAnimationView lottieTop, @NonNull LottieAnimationView rvLoadingView,
      @NonNull RecyclerView rvScanResult, @NonNull LinearLayout toolBar,
      @NonNull ConstraintLayout topView, @NonNull TextView tvCapacityNum,
      @NonNull TextView tvEmptyDuplicate, @NonNull TextView tvPath, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.allSelectView = allSelectView;
    this.ivAllSelect = ivAllSelect;
    this.ivBack = ivBack;
    this.ivStateIcon = ivStateIcon;
    this.lottieTop = lottieTop;
    this.rvLoadingView = rvLoadingView;
    this.rvScanResult = rvScanResult;
    this.toolBar = toolBar;
    this.topView = topView;
    this.tvCapacityNum = tvCapacityNum;
    this.tvEmptyDuplicate = tvEmptyDuplicate;
    this.tvPath = tvPath;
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
  public static ActivityOptimizeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attachment, so the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptimizeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the scan layout's root rather than the parent, so bind receives
    // the correct view. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_optimize_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptimizeScanBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.allSelectView;
      // The lookups run in a fixed order, and the first null decides the reported id. If both
      // tvPath and tvTitle were absent, the exception would name tvPath, because it is checked
      // first.
      LinearLayout allSelectView = ViewBindings.findChildViewById(rootView, id);
      if (allSelectView == null) {
        break missingId;
      }

      id = R.id.ivAllSelect;
      ImageView ivAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSelect == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivStateIcon;
      ImageView ivStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStateIcon == null) {
        break missingId;
      }

      id = R.id.lottieTop;
      LottieAnimationView lottieTop = ViewBindings.findChildViewById(rootView, id);
      if (lottieTop == null) {
        break missingId;
      }

      id = R.id.rvLoadingView;
      LottieAnimationView rvLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (rvLoadingView == null) {
        break missingId;
      }

      id = R.id.rvScanResult;
      RecyclerView rvScanResult = ViewBindings.findChildViewById(rootView, id);
      if (rvScanResult == null) {
        break missingId;
      }

      id = R.id.toolBar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.topView;
      // The lookup is generic, so the variable's declared type selects ConstraintLayout. A view
      // with this id but of another class would fail with a cast error rather than return null.
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvCapacityNum;
      TextView tvCapacityNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityNum == null) {
        break missingId;
      }

      id = R.id.tvEmptyDuplicate;
      TextView tvEmptyDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDuplicate == null) {
        break missingId;
      }

      id = R.id.tvPath;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only when all thirteen lookups succeed, with the root cast to ConstraintLayout.
      // Argument order must match the constructor's parameter list, because several parameters
      // share a type and a swap would still compile.
      return new ActivityOptimizeScanBinding((ConstraintLayout) rootView, allSelectView, ivAllSelect,
          ivBack, ivStateIcon, lottieTop, rvLoadingView, rvScanResult, toolBar, topView,
          tvCapacityNum, tvEmptyDuplicate, tvPath, tvTitle);
    }
    // Resolves the int left in id to its resource name for the message. If the first lookup fails,
    // the message names allSelectView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
