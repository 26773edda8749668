/*
 * Gives typed access to the views of the popup_repairing layout: a button container, a guideline,
 * a progress bar and seven text views. Both inflate overloads end in bind, which resolves the ten
 * children in declaration order and builds an instance only when all are present. The first absent
 * id stops the search and is reported in a NullPointerException. clButton here is a
 * ConstraintLayout, unlike the LinearLayout of the same name in PopupRepairBinding, so code shared
 * between the two bindings cannot treat those fields as one type.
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
import com.ruffian.library.widget.RConstraintLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class PopupRepairingBinding implements ViewBinding {
  @NonNull
  public final RConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final View guideline;

  /**
   * Bound from the id mbp; a layout whose progress bar uses another id makes bind throw.
   */
  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView tvAccelerate;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvNoThanks;

  @NonNull
  public final TextView tvRecovered;

  @NonNull
  public final TextView tvRepairSize;

  @NonNull
  public final TextView tvRepairingDesc;

  @NonNull
  public final TextView tvTitle;

  public PopupRepairingBinding(@NonNull RConstraintLayout rootView,
      @NonNull ConstraintLayout clButton, @NonNull View guideline,
      @NonNull MaterialProgressBar progressBar, @NonNull TextView tvAccelerate,
      @NonNull TextView tvIKnow, @NonNull TextView tvNoThanks, @NonNull TextView tvRecovered,
      @NonNull TextView tvRepairSize, @NonNull TextView tvRepairingDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clButton = clButton;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.tvAccelerate = tvAccelerate;
    this.tvIKnow = tvIKnow;
    this.tvNoThanks = tvNoThanks;
    this.tvRecovered = tvRecovered;
    this.tvRepairSize = tvRepairSize;
    this.tvRepairingDesc = tvRepairingDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRepairingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRepairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_repairing, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRepairingBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    missingId: {
      id = R.id.clButton;
      // findChildViewById searches the descendants of rootView, and the result is cast to the type
      // on the left of the assignment. A view found under this id but of another class therefore
      // fails with ClassCastException.
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.mbp;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAccelerate;
      TextView tvAccelerate = ViewBindings.findChildViewById(rootView, id);
      if (tvAccelerate == null) {
        break missingId;
      }

      id = R.id.tvIKnow;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tvNoThanks;
      TextView tvNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvNoThanks == null) {
        break missingId;
      }

      id = R.id.tvRecovered;
      TextView tvRecovered = ViewBindings.findChildViewById(rootView, id);
      if (tvRecovered == null) {
        break missingId;
      }

      id = R.id.tvRepairSize;
      TextView tvRepairSize = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairSize == null) {
        break missingId;
      }

      id = R.id.tvRepairingDesc;
      TextView tvRepairingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairingDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast to RConstraintLayout happens here, so
      // a root of another class fails only at this point.
      return new PopupRepairingBinding((RConstraintLayout) rootView, clButton, guideline,
          progressBar, tvAccelerate, tvIKnow, tvNoThanks, tvRecovered, tvRepairSize,
          tvRepairingDesc, tvTitle);
    }
    // Reached only through a break, with id still holding the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
