/*
 * Binds the splash layout: a root ConstraintLayout with three required descendants, an RImageView,
 * a plain View and a TextView. inflate creates the tree and hands it to bind. bind resolves the
 * three ids and either returns the binding or throws a NullPointerException naming the first id it
 * could not find.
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
import com.ruffian.library.widget.RImageView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RImageView appIcon;

  /**
   * Kept as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView appNameText;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull RImageView appIcon,
      @NonNull View space, @NonNull TextView appNameText) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.space = space;
    this.appNameText = appNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root ConstraintLayout passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. It is attached separately below, and it must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in name order. With rivIcon and tvAppName both missing, the error names rivIcon.
    missingId: {
      id = R.id.rivIcon;
      RImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.space;
      // Any view type matches here, since the result is assigned as a plain View.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, appIcon, space, appNameText);
    }
    // getResourceName gives the readable id name, for example <package>:id/space, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
