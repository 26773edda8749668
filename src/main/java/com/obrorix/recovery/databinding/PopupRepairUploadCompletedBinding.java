/*
 * Gives typed access to the four text views of the popup_repair_upload_completed layout: content,
 * no-thanks, title and view. inflate inflates the layout, optionally adds it to a parent, and
 * hands the root to bind. bind resolves the children in the order tvContent, tvNoThanks, tvTitle,
 * tvView and returns an instance only when all four exist. Otherwise it throws
 * NullPointerException naming the first absent id.
 */
package com.obrorix.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrorix.recovery.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class PopupRepairUploadCompletedBinding implements ViewBinding {
  @NonNull
  public final RConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNoThanks;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvView;

  public PopupRepairUploadCompletedBinding(@NonNull RConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvNoThanks, @NonNull TextView tvTitle,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvNoThanks = tvNoThanks;
    this.tvTitle = tvTitle;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRepairUploadCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRepairUploadCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true, so bind always receives
    // the layout root. With attachToRoot true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.popup_repair_upload_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRepairUploadCompletedBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both tvTitle and tvView absent, only
      // tvTitle is named.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNoThanks;
      TextView tvNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvNoThanks == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      return new PopupRepairUploadCompletedBinding((RConstraintLayout) rootView, tvContent,
          tvNoThanks, tvTitle, tvView);
    }
    // Turns the numeric id into its package-qualified resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
