/*
 * Wraps the activity_recent_doc layout, which binds no child ids, so the class holds only its
 * ConstraintLayout root and bind does no lookups.
 */
package com.obrorix.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrorix.recovery.R;

public final class ActivityRecentDocBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityRecentDocBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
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
  public static ActivityRecentDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recent_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentDocBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the only error bind reports itself, raised as
    // an explicit NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the layout: a root that is not a ConstraintLayout throws
    // ClassCastException.
    return new ActivityRecentDocBinding((ConstraintLayout) rootView);
  }
}
