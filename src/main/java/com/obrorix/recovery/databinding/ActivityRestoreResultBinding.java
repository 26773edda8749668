/*
 * Wraps the restore-result layout. inflate creates its view tree, and bind finds seven required
 * descendants by id and keeps them, with the root, in final fields. The lookup sequence stops at
 * the first id that is absent and turns it into a NullPointerException that names that resource,
 * so a returned binding never holds a null view. The root must be a ConstraintLayout, because bind
 * casts it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrorix.recovery.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ActivityRestoreResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout recoveringLayout;

  @NonNull
  public final ConstraintLayout successLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RLinearLayout restoreContent;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final TextView goRecycleBinText;

  @NonNull
  public final TextView titleText;

  /**
   * Does no checks of its own. bind is the path that guarantees every view is present and of the
   * right type.
   */
  public ActivityRestoreResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout recoveringLayout, @NonNull ConstraintLayout successLayout,
      @NonNull ImageView backIcon, @NonNull RLinearLayout restoreContent,
      @NonNull LinearLayout toolBar, @NonNull TextView goRecycleBinText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.recoveringLayout = recoveringLayout;
    this.successLayout = successLayout;
    this.backIcon = backIcon;
    this.restoreContent = restoreContent;
    this.toolBar = toolBar;
    this.goRecycleBinText = goRecycleBinText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, typed as the layout's top-level
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityRestoreResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestoreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attaching is left to the next step.
    // This keeps root as the inflated view itself and not the parent, which bind needs because it
    // casts the root.
    View root = inflater.inflate(R.layout.activity_restore_result, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestoreResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in id-name order. If both ivBack and tvTitle are absent, the error names ivBack.
    missingId: {
      id = R.id.clRecovering;
      // findChildViewById searches the root's descendants. A view of the wrong type fails on
      // assignment with ClassCastException, not with the missing-view error.
      LinearLayout recoveringLayout = ViewBindings.findChildViewById(rootView, id);
      if (recoveringLayout == null) {
        break missingId;
      }

      id = R.id.clSuccess;
      ConstraintLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.llRestoreContent;
      RLinearLayout restoreContent = ViewBindings.findChildViewById(rootView, id);
      if (restoreContent == null) {
        break missingId;
      }

      id = R.id.llToolBar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvGoRecycleBin;
      TextView goRecycleBinText = ViewBindings.findChildViewById(rootView, id);
      if (goRecycleBinText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityRestoreResultBinding((ConstraintLayout) rootView, recoveringLayout,
          successLayout, backIcon, restoreContent, toolBar, goRecycleBinText, titleText);
    }
    // getResourceName gives the full name, for example <package>:id/clSuccess, so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
