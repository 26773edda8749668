/*
 * Gives typed access to the subscribe button, close icon, billing-tip text and price text of the
 * popup_subs layout. Unlike the other popup bindings, its root is an RLinearLayout. inflate
 * delegates to bind, which looks up btSubs, ivClose, tvBillingTip and tvSubsPrice in that order
 * and throws NullPointerException naming the first that is absent.
 */
package com.obrorix.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrorix.recovery.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class PopupSubsBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout rootView;

  /**
   * Held under the field name subsButton but looked up by the id btSubs.
   */
  @NonNull
  public final RTextView subsButton;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBillingTip;

  @NonNull
  public final TextView tvSubsPrice;

  public PopupSubsBinding(@NonNull RLinearLayout rootView, @NonNull RTextView subsButton,
      @NonNull ImageView ivClose, @NonNull TextView tvBillingTip, @NonNull TextView tvSubsPrice) {
    this.rootView = rootView;
    this.subsButton = subsButton;
    this.ivClose = ivClose;
    this.tvBillingTip = tvBillingTip;
    this.tvSubsPrice = tvSubsPrice;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSubsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the RLinearLayout root itself. addView then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSubsBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    missingId: {
      id = R.id.btSubs;
      RTextView subsButton = ViewBindings.findChildViewById(rootView, id);
      if (subsButton == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvBillingTip;
      TextView tvBillingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingTip == null) {
        break missingId;
      }

      id = R.id.tvSubsPrice;
      TextView tvSubsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsPrice == null) {
        break missingId;
      }

      // A root that is not an RLinearLayout passes all four lookups and fails here with
      // ClassCastException.
      return new PopupSubsBinding((RLinearLayout) rootView, subsButton, ivClose, tvBillingTip,
          tvSubsPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
