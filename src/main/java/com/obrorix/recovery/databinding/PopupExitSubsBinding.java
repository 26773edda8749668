/*
 * Binds the five named children of the popup_exit_subs layout to typed fields: a title, message
 * text, a button row and two RTextView actions. Both inflate overloads inflate the layout detached
 * and finish in bind. bind looks up each child in a fixed order and throws on the first one that
 * is absent, so a constructed binding never holds a null view.
 */
package com.obrorix.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrorix.recovery.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class PopupExitSubsBinding implements ViewBinding {
  @NonNull
  public final RConstraintLayout rootView;

  @NonNull
  public final LinearLayout clButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RTextView tvManage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RTextView tvUpgrade;

  public PopupExitSubsBinding(@NonNull RConstraintLayout rootView, @NonNull LinearLayout clButton,
      @NonNull TextView tvContent, @NonNull RTextView tvManage, @NonNull TextView tvTitle,
      @NonNull RTextView tvUpgrade) {
    this.rootView = rootView;
    this.clButton = clButton;
    this.tvContent = tvContent;
    this.tvManage = tvManage;
    this.tvTitle = tvTitle;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupExitSubsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupExitSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view; the parent, if any, only supplies
    // layout parameters before the optional addView.
    View root = inflater.inflate(R.layout.popup_exit_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupExitSubsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits early on a missing view with id still set to that view's ID. For
    // example, if tvManage is absent, clButton and tvContent are found, id holds R.id.tvManage,
    // and the message names that resource.
    missingId: {
      id = R.id.clButton;
      LinearLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvManage;
      RTextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      RTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      return new PopupExitSubsBinding((RConstraintLayout) rootView, clButton, tvContent, tvManage,
          tvTitle, tvUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
