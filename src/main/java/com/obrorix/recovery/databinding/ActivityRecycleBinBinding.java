/*
 * Holds typed references to the views of the recycle-bin layout and provides static factories that
 * either inflate that layout or attach to a view that is already inflated. Every factory ends in a
 * ViewDataBinding helper keyed by R.layout.activity_recycle_bin, and that helper returns the
 * concrete subclass. The abstract constructor only stores the views it is given. The overloads
 * without a component argument fill in DataBindingUtil's default component, so callers normally
 * use inflate(inflater), inflate(inflater, root, attach) or bind(view).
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ads.NativeAdView;

import com.obrorix.recovery.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityRecycleBinBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout binDelete;

  @NonNull
  public final LinearLayout binRecover;

  @NonNull
  public final LinearLayout binSelect;

  @NonNull
  public final ImageView binSelectIcon;

  @NonNull
  public final LinearLayout binShare;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView recoverIcon;

  @NonNull
  public final ImageView recycleBinIcon;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final RLinearLayout selectView;

  @NonNull
  public final RTextView scanButton;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Stores each view exactly as it is passed in. The subclass supplies the views in this parameter
   * order, so reordering these parameters means reordering its casts too.
   */
  public ActivityRecycleBinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout binDelete, LinearLayout binRecover, LinearLayout binSelect,
      ImageView binSelectIcon, LinearLayout binShare, ImageView backIcon, ImageView recoverIcon,
      ImageView recycleBinIcon, LinearLayout emptyView, ConstraintLayout toolBar,
      NativeAdView nativeAdView, RLinearLayout selectView, RTextView scanButton,
      RecyclerView mediaList, TextView titleText, View divider) {
    // _localFieldCount tells the base class how many observable fields it tracks, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.binDelete = binDelete;
    this.binRecover = binRecover;
    this.binSelect = binSelect;
    this.binSelectIcon = binSelectIcon;
    this.binShare = binShare;
    this.backIcon = backIcon;
    this.recoverIcon = recoverIcon;
    this.recycleBinIcon = recycleBinIcon;
    this.emptyView = emptyView;
    this.toolBar = toolBar;
    this.nativeAdView = nativeAdView;
    this.selectView = selectView;
    this.scanButton = scanButton;
    this.mediaList = mediaList;
    this.titleText = titleText;
    this.divider = divider;
  }

  @NonNull
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and the tree is attached to it only when attachToRoot is true.
    // The static default component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource, binds the result and returns the subclass
    // registered for this layout.
    return ViewDataBinding.<ActivityRecycleBinBinding>inflateInternal(inflater, R.layout.activity_recycle_bin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params until it is
    // added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecycleBinBinding>inflateInternal(inflater, R.layout.activity_recycle_bin, null, false, component);
  }

  public static ActivityRecycleBinBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from activity_recycle_bin instead of inflating a new
    // tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecycleBinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind helper returning the subclass registered for
    // activity_recycle_bin.
    return (ActivityRecycleBinBinding)bind(component, view, R.layout.activity_recycle_bin);
  }
}
