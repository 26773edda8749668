/*
 * Gives typed access to the views of the popup_scanning layout: a complete button, a count row, a
 * Lottie animation, a native ad view and the tvFileFounded, tvScanCount, tvScanFailed and
 * tvScanning texts. Both inflate overloads delegate to bind, which resolves the eight children in
 * a fixed order and throws NullPointerException naming the first missing id. A returned binding
 * therefore holds every view, including the NativeAdView and LottieAnimationView, so callers reach
 * them without further lookups.
 */
package com.obrorix.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ads.NativeAdView;

import com.airbnb.lottie.LottieAnimationView;
import com.obrorix.recovery.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class PopupScanningBinding implements ViewBinding {
  @NonNull
  public final RConstraintLayout rootView;

  @NonNull
  public final Button complete;

  @NonNull
  public final LinearLayout llScanCount;

  /**
   * Typed as LottieAnimationView, so its progress is driven through that class's API rather than
   * through ProgressBar methods.
   */
  @NonNull
  public final LottieAnimationView progress;

  /**
   * Bound from the snake_case id scan_progress_native, unlike the camelCase ids of the other
   * children.
   */
  @NonNull
  public final NativeAdView scanProgressNative;

  @NonNull
  public final TextView tvFileFounded;

  @NonNull
  public final TextView tvScanCount;

  @NonNull
  public final TextView tvScanFailed;

  @NonNull
  public final TextView tvScanning;

  public PopupScanningBinding(@NonNull RConstraintLayout rootView, @NonNull Button complete,
      @NonNull LinearLayout llScanCount, @NonNull LottieAnimationView progress,
      @NonNull NativeAdView scanProgressNative, @NonNull TextView tvFileFounded,
      @NonNull TextView tvScanCount, @NonNull TextView tvScanFailed, @NonNull TextView tvScanning) {
    this.rootView = rootView;
    this.complete = complete;
    this.llScanCount = llScanCount;
    this.progress = progress;
    this.scanProgressNative = scanProgressNative;
    this.tvFileFounded = tvFileFounded;
    this.tvScanCount = tvScanCount;
    this.tvScanFailed = tvScanFailed;
    this.tvScanning = tvScanning;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupScanningBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root. Attaching is a separate addView
    // call that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupScanningBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id. If both complete and tvScanning are absent, the
      // error reports complete because it is checked first.
      id = R.id.complete;
      Button complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.llScanCount;
      LinearLayout llScanCount = ViewBindings.findChildViewById(rootView, id);
      if (llScanCount == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scan_progress_native;
      NativeAdView scanProgressNative = ViewBindings.findChildViewById(rootView, id);
      if (scanProgressNative == null) {
        break missingId;
      }

      id = R.id.tvFileFounded;
      TextView tvFileFounded = ViewBindings.findChildViewById(rootView, id);
      if (tvFileFounded == null) {
        break missingId;
      }

      id = R.id.tvScanCount;
      TextView tvScanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCount == null) {
        break missingId;
      }

      id = R.id.tvScanFailed;
      TextView tvScanFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFailed == null) {
        break missingId;
      }

      id = R.id.tvScanning;
      TextView tvScanning = ViewBindings.findChildViewById(rootView, id);
      if (tvScanning == null) {
        break missingId;
      }

      // The root is cast to RConstraintLayout only here, after all eight ids were found.
      return new PopupScanningBinding((RConstraintLayout) rootView, complete, llScanCount, progress,
          scanProgressNative, tvFileFounded, tvScanCount, tvScanFailed, tvScanning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
