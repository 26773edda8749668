/*
 * Binds the media-scan layout, holding its root ConstraintLayout and nine required descendants,
 * including a LottieAnimationView and several TextViews. inflate builds the tree from
 * R.layout.activity_scan_media and passes it to bind. bind looks up each id in turn and either
 * builds the binding or throws a NullPointerException for the first id it cannot find. All views
 * are resolved once at bind time, so callers can use the fields without null checks.
 */
package com.obrorix.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obrorix.recovery.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class ActivityScanMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout scanContainer;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView scanBinIcon;

  /**
   * Declared as ConstraintLayout. The view with id llToolBar in this layout must be of that type,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final RConstraintLayout topTipsLayout;

  @NonNull
  public final TextView scanProgressText;

  @NonNull
  public final LottieAnimationView scanProgressBar;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  /**
   * Only stores references. The presence and type checks happen in bind before this is called.
   */
  public ActivityScanMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout scanContainer, @NonNull ImageView backIcon,
      @NonNull ImageView scanBinIcon, @NonNull ConstraintLayout toolBar,
      @NonNull RConstraintLayout topTipsLayout, @NonNull TextView scanProgressText,
      @NonNull LottieAnimationView scanProgressBar, @NonNull TextView tipsText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.scanContainer = scanContainer;
    this.backIcon = backIcon;
    this.scanBinIcon = scanBinIcon;
    this.toolBar = toolBar;
    this.topTipsLayout = topTipsLayout;
    this.scanProgressText = scanProgressText;
    this.scanProgressBar = scanProgressBar;
    this.tipsText = tipsText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, which is the top-level view of the inflated layout.
    return rootView;
  }

  @NonNull
  public static ActivityScanMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params. Attaching happens separately below so that
    // root stays the layout's own top view.
    View root = inflater.inflate(R.layout.activity_scan_media, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanMediaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are checked in name order. scan_progress comes before scan_progress_bar, so if both are
    // missing the message names scan_progress.
    missingId: {
      id = R.id.flScanContainer;
      // findChildViewById searches below rootView and returns null when no descendant has the id.
      FrameLayout scanContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ivScanBin;
      ImageView scanBinIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanBinIcon == null) {
        break missingId;
      }

      id = R.id.llToolBar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.rclTopTips;
      RConstraintLayout topTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTipsLayout == null) {
        break missingId;
      }

      id = R.id.scan_progress;
      TextView scanProgressText = ViewBindings.findChildViewById(rootView, id);
      if (scanProgressText == null) {
        break missingId;
      }

      id = R.id.scan_progress_bar;
      // The result is assigned as a LottieAnimationView, so a view of another type under this id
      // fails with ClassCastException.
      LottieAnimationView scanProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (scanProgressBar == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the layout's top view to
      // be a ConstraintLayout.
      return new ActivityScanMediaBinding((ConstraintLayout) rootView, scanContainer, backIcon,
          scanBinIcon, toolBar, topTipsLayout, scanProgressText, scanProgressBar, tipsText,
          titleText);
    }
    // getResourceName turns the numeric id into a readable name such as <package>:id/tvTips for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
