/*
 * Binds the popup_in_apps layout: an RConstraintLayout root with a TextView under ID text and an
 * RTextView under ID tvPrice. inflate creates the view tree and passes it to bind. bind looks up
 * both children and either builds the binding or throws, naming the first ID it could not find.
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
import com.ruffian.library.widget.RTextView;

public final class PopupInAppsBinding implements ViewBinding {
  @NonNull
  public final RConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RTextView priceText;

  /**
   * No checks are made here, so a directly constructed binding may hold views from any tree; bind
   * ensures they come from rootView.
   */
  public PopupInAppsBinding(@NonNull RConstraintLayout rootView, @NonNull TextView messageText,
      @NonNull RTextView priceText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.priceText = priceText;
  }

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
  public static PopupInAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then calls addView on parent when attachToParent is set. That
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_in_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInAppsBinding bind(@NonNull View rootView) {
    int id;
    // text is searched before tvPrice. If both are absent, id is R.id.text at the break, and only
    // that one is reported.
    missingId: {
      id = R.id.text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      RTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a layout whose root is not an
      // RConstraintLayout.
      return new PopupInAppsBinding((RConstraintLayout) rootView, messageText, priceText);
    }
    // getResourceName resolves the stored id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
