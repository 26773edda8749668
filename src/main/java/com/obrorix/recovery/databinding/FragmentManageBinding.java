/*
 * Binds the views of the manage screen layout: inflate builds the layout and hands it to bind,
 * which finds each required view by id, binds the included check rows through their own binding
 * and builds this holder; a missing view ends in an exception naming its id.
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

import com.obrorix.recovery.R;
import com.ruffian.library.widget.RTextView;

/**
 * Holds the views of R.layout.fragment_manage: the junk size, the optimize button and the included
 * check rows.
 */
public final class FragmentManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IncludedManageLayoutBinding checkLayout;

  @NonNull
  public final TextView junkSizeText;

  @NonNull
  public final RTextView optimizeNowButton;

  public FragmentManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludedManageLayoutBinding checkLayout, @NonNull TextView junkSizeText,
      @NonNull RTextView optimizeNowButton) {
    this.rootView = rootView;
    this.checkLayout = checkLayout;
    this.junkSizeText = junkSizeText;
    this.optimizeNowButton = optimizeNowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params without attaching; the add
    // below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_manage, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the last lookup, so a break leaves it at the view that was
    // missing.
    missingId: {
      id = R.id.includeCheck;
      View checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }
      IncludedManageLayoutBinding binding_checkLayout = IncludedManageLayoutBinding.bind(checkLayout);

      id = R.id.tvJunkSize;
      TextView junkSizeText = ViewBindings.findChildViewById(rootView, id);
      if (junkSizeText == null) {
        break missingId;
      }

      id = R.id.rtvOptimizeNow;
      RTextView optimizeNowButton = ViewBindings.findChildViewById(rootView, id);
      if (optimizeNowButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentManageBinding((ConstraintLayout) rootView, binding_checkLayout,
          junkSizeText, optimizeNowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without tvJunkSize breaks at that check, and the message ends with that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
