/*
 * Binds the popup_rate layout: an RConstraintLayout root with two ImageViews, two RLinearLayouts,
 * a LinearLayout and three TextViews. inflate builds the view tree and delegates to bind. bind
 * searches for the eight child IDs in a fixed order. It either returns a binding in which every
 * field is non-null or throws, naming the first ID it could not resolve.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrorix.recovery.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class PopupRateBinding implements ViewBinding {
  @NonNull
  public final RConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RLinearLayout rateBadLayout;

  @NonNull
  public final RLinearLayout rateGoodLayout;

  @NonNull
  public final LinearLayout rateImageLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView quitText;

  @NonNull
  public final TextView titleText;

  /**
   * Takes all nine views as given with no checks. Only bind guarantees that each one was found
   * under rootView.
   */
  public PopupRateBinding(@NonNull RConstraintLayout rootView, @NonNull ImageView closeImage,
      @NonNull ImageView iconImage, @NonNull RLinearLayout rateBadLayout,
      @NonNull RLinearLayout rateGoodLayout, @NonNull LinearLayout rateImageLayout,
      @NonNull TextView contentText, @NonNull TextView quitText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.iconImage = iconImage;
    this.rateBadLayout = rateBadLayout;
    this.rateGoodLayout = rateGoodLayout;
    this.rateImageLayout = rateImageLayout;
    this.contentText = contentText;
    this.quitText = quitText;
    this.titleText = titleText;
  }

  /**
   * Typed access to the same root object that getRoot returns.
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
  public static PopupRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attachment happens through addView below. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.popup_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRateBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in the order ivClose, ivIcon, ivRateBad, ivRateGood, llRateImage,
    // tvContent, tvQuit, tvTitle. id is updated before each search. If the first five succeed and
    // tvContent is missing, control breaks with id equal to R.id.tvContent, and tvQuit and tvTitle
    // are never searched.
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

      id = R.id.ivRateBad;
      // The ID ivRateBad is bound to an RLinearLayout field. The cast happens inside
      // findChildViewById, so a view of another type under this ID throws ClassCastException
      // there.
      RLinearLayout rateBadLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateBadLayout == null) {
        break missingId;
      }

      id = R.id.ivRateGood;
      // Like the previous lookup, ivRateGood must resolve to an RLinearLayout for this assignment
      // to succeed.
      RLinearLayout rateGoodLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateGoodLayout == null) {
        break missingId;
      }

      id = R.id.llRateImage;
      LinearLayout rateImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateImageLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvQuit;
      TextView quitText = ViewBindings.findChildViewById(rootView, id);
      if (quitText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not an RConstraintLayout.
      return new PopupRateBinding((RConstraintLayout) rootView, closeImage, iconImage, rateBadLayout,
          rateGoodLayout, rateImageLayout, contentText, quitText, titleText);
    }
    // Reached only after a break; id holds the first ID that was not found, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
