/*
 * Binds the four rows of the layout: inflate builds the view tree, and bind looks up the row
 * containers by id in a fixed order and wraps them with the root in this holder, throwing on the
 * first one it cannot find.
 */
package com.obrorix.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrorix.recovery.R;
import com.ruffian.library.widget.RConstraintLayout;

/**
 * Holds the views of R.layout.fragment_my: the free-app, rate, settings and quit rows.
 */
public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout clFreeApp;

  @NonNull
  public final RConstraintLayout clQuit;

  @NonNull
  public final RConstraintLayout clRate;

  @NonNull
  public final RConstraintLayout clSetting;

  public FragmentMyBinding(@NonNull ConstraintLayout rootView, @NonNull RConstraintLayout clFreeApp,
      @NonNull RConstraintLayout clQuit, @NonNull RConstraintLayout clRate,
      @NonNull RConstraintLayout clSetting) {
    this.rootView = rootView;
    this.clFreeApp = clFreeApp;
    this.clQuit = clQuit;
    this.clRate = clRate;
    this.clSetting = clSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id at the missing view.
    missingId: {
      id = R.id.clFreeApp;
      RConstraintLayout clFreeApp = ViewBindings.findChildViewById(rootView, id);
      if (clFreeApp == null) {
        break missingId;
      }

      id = R.id.clQuit;
      RConstraintLayout clQuit = ViewBindings.findChildViewById(rootView, id);
      if (clQuit == null) {
        break missingId;
      }

      id = R.id.clRate;
      RConstraintLayout clRate = ViewBindings.findChildViewById(rootView, id);
      // If clRate is missing, clFreeApp and clQuit are found, this check breaks, and the message
      // names clRate.
      if (clRate == null) {
        break missingId;
      }

      id = R.id.clSetting;
      RConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSetting == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout.
      return new FragmentMyBinding((ConstraintLayout) rootView, clFreeApp, clQuit, clRate, clSetting);
    }
    // getResourceName turns the id into its full name for the message; an id unknown to the
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
