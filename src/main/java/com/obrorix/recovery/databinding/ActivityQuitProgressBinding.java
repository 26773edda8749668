/*
 * Wraps the activity_quit_progress layout, whose root is a LinearLayout instead of a
 * ConstraintLayout. bind finds two RTextView buttons, two inner LinearLayouts, a ProgressBar and
 * two labels by id, then casts the root to LinearLayout. inflate builds the tree and calls bind,
 * which throws when any of the seven ids is missing.
 */
package com.obrorix.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrorix.recovery.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityQuitProgressBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match this layout's root, so getRootLayout returns that type too.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RTextView btReturn;

  @NonNull
  public final RTextView btSave;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final ProgressBar pgbProgress;

  /**
   * Despite the pgb prefix, this is a TextView, not part of the ProgressBar.
   */
  @NonNull
  public final TextView pgbTitle;

  @NonNull
  public final TextView tvProgress;

  public ActivityQuitProgressBinding(@NonNull LinearLayout rootLayout,
      @NonNull RTextView btReturn, @NonNull RTextView btSave, @NonNull LinearLayout llProgress,
      @NonNull LinearLayout llSave, @NonNull ProgressBar pgbProgress, @NonNull TextView pgbTitle,
      @NonNull TextView tvProgress) {
    this.rootLayout = rootLayout;
    this.btReturn = btReturn;
    this.btSave = btSave;
    this.llProgress = llProgress;
    this.llSave = llSave;
    this.pgbProgress = pgbProgress;
    this.pgbTitle = pgbTitle;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ActivityQuitProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuitProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated layout root as the return value, which is the view bind expects.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_quit_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuitProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btReturn;
      // Both buttons use the RTextView class from an external widget library; the generic lookup
      // returns it under that declared type.
      RTextView btReturn = ViewBindings.findChildViewById(rootView, id);
      if (btReturn == null) {
        break missingId;
      }

      id = R.id.btSave;
      RTextView btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.pgbProgress;
      ProgressBar pgbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pgbProgress == null) {
        break missingId;
      }

      id = R.id.pgbTitle;
      TextView pgbTitle = ViewBindings.findChildViewById(rootView, id);
      if (pgbTitle == null) {
        break missingId;
      }

      // The last lookup: if only tvProgress is absent, the six earlier checks pass and the
      // exception names tvProgress.
      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout's root is
      // any other view class.
      return new ActivityQuitProgressBinding((LinearLayout) rootView, btReturn, btSave, llProgress,
          llSave, pgbProgress, pgbTitle, tvProgress);
    }
    // Turns the id from the failed lookup into a resource name so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
