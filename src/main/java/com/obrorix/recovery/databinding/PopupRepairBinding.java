/*
 * Gives typed access to the views of the popup_repair layout: the button row, the icon and the
 * title, tips, privacy, upload and no-thanks texts. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order. It either returns a fully populated instance or
 * throws, so a returned binding never holds a null field. Callers that already own an inflated
 * root can call bind directly.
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

public final class PopupRepairBinding implements ViewBinding {
  @NonNull
  public final RConstraintLayout rootView;

  @NonNull
  public final LinearLayout clButton;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvNoThanks;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpload;

  public PopupRepairBinding(@NonNull RConstraintLayout rootView, @NonNull LinearLayout clButton,
      @NonNull ImageView ivIcon, @NonNull TextView tvNoThanks, @NonNull TextView tvPrivacy,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.clButton = clButton;
    this.ivIcon = ivIcon;
    this.tvNoThanks = tvNoThanks;
    this.tvPrivacy = tvPrivacy;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRepairBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A parent, when given, only supplies layout params, and
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.popup_repair, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRepairBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the missing view. For
      // example, if tvTips is absent, the first four lookups succeed and the error reports tvTips.
      id = R.id.clButton;
      LinearLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvNoThanks;
      TextView tvNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvNoThanks == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      return new PopupRepairBinding((RConstraintLayout) rootView, clButton, ivIcon, tvNoThanks,
          tvPrivacy, tvTips, tvTitle, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
