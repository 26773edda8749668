/*
 * Wraps the activity_optimize layout: inflate builds the view tree from the resource and passes
 * its root to bind, which finds an animation view, a native ad view and two text views by id and
 * keeps them as final fields next to the root. bind can also be called directly on a tree inflated
 * elsewhere, and it throws if any of the four ids cannot be found under that root.
 */
package com.obrorix.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ads.NativeAdView;

import com.airbnb.lottie.LottieAnimationView;
import com.obrorix.recovery.R;

public final class ActivityOptimizeBinding implements ViewBinding {
  /**
   * The inflated root itself, taken by casting the view given to bind rather than by looking up an
   * id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final NativeAdView ntvOptimize;

  @NonNull
  public final TextView tvJunkSize;

  @NonNull
  public final TextView tvTitle;

  public ActivityOptimizeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LottieAnimationView lottieView, @NonNull NativeAdView ntvOptimize,
      @NonNull TextView tvJunkSize, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.lottieView = lottieView;
    this.ntvOptimize = ntvOptimize;
    this.tvJunkSize = tvJunkSize;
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
  public static ActivityOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root; attaching is done by hand below. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_optimize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptimizeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.ntvOptimize;
      NativeAdView ntvOptimize = ViewBindings.findChildViewById(rootView, id);
      if (ntvOptimize == null) {
        break missingId;
      }

      id = R.id.tvJunkSize;
      TextView tvJunkSize = ViewBindings.findChildViewById(rootView, id);
      if (tvJunkSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups found a view. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityOptimizeBinding((ConstraintLayout) rootView, lottieView, ntvOptimize,
          tvJunkSize, tvTitle);
    }
    // getResourceName turns the numeric id left by the block into its full resource name. For
    // example, if only ntvOptimize is absent, the message names that id instead of printing a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
