/*
 * Binds the settings layout: a root ConstraintLayout plus fourteen required descendants, including
 * four RConstraintLayout rows, six ImageViews, a SwitchMaterial and two TextViews. inflate creates
 * the tree from R.layout.activity_setting and hands it to bind. bind resolves every id in a fixed
 * sequence inside one labelled block. Any missing id exits the block early, and that id is
 * reported in a NullPointerException, so either all fields are set or no binding is returned.
 * Callers therefore get non-null views and can wire listeners without further checks.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obrorix.recovery.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under clFeedback. Its type must be RConstraintLayout, or bind throws ClassCastException.
   */
  @NonNull
  public final RConstraintLayout feedbackLayout;

  @NonNull
  public final RConstraintLayout notifySwitchLayout;

  @NonNull
  public final RConstraintLayout shareLayout;

  @NonNull
  public final RConstraintLayout versionLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView freeAppIcon;

  @NonNull
  public final ImageView notifyIcon;

  @NonNull
  public final ImageView rateIcon;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final LinearLayout toolBar;

  /**
   * Typed as SwitchMaterial, so the checked state and its listener are available on it directly
   * without a cast.
   */
  @NonNull
  public final SwitchMaterial notifySwitch;

  @NonNull
  public final TextView titleText;

  /**
   * Found under tvVersion. It is a plain TextView, so any text it shows is set by the caller.
   */
  @NonNull
  public final TextView versionText;

  /**
   * Takes the views in bind's lookup order. Calling it directly skips every presence and type
   * check that bind performs.
   */
  public ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RConstraintLayout feedbackLayout, @NonNull RConstraintLayout notifySwitchLayout,
      @NonNull RConstraintLayout shareLayout, @NonNull RConstraintLayout versionLayout,
      @NonNull ImageView arrowIcon, @NonNull ImageView backIcon, @NonNull ImageView freeAppIcon,
      @NonNull ImageView notifyIcon, @NonNull ImageView rateIcon, @NonNull ImageView settingIcon,
      @NonNull LinearLayout toolBar, @NonNull SwitchMaterial notifySwitch,
      @NonNull TextView titleText, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.feedbackLayout = feedbackLayout;
    this.notifySwitchLayout = notifySwitchLayout;
    this.shareLayout = shareLayout;
    this.versionLayout = versionLayout;
    this.arrowIcon = arrowIcon;
    this.backIcon = backIcon;
    this.freeAppIcon = freeAppIcon;
    this.notifyIcon = notifyIcon;
    this.rateIcon = rateIcon;
    this.settingIcon = settingIcon;
    this.toolBar = toolBar;
    this.notifySwitch = notifySwitch;
    this.titleText = titleText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root ConstraintLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own top view instead
    // of the parent, and bind can cast it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are checked in name order. If clShare and tvVersion are both missing, the message names
    // clShare, because it is checked earlier.
    missingId: {
      id = R.id.clFeedback;
      // findChildViewById looks only among rootView's descendants and returns null when the id is
      // absent.
      RConstraintLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.clNotifySwitch;
      RConstraintLayout notifySwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifySwitchLayout == null) {
        break missingId;
      }

      id = R.id.clShare;
      RConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.clVersion;
      RConstraintLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      // An ImageView lookup also accepts subclasses of ImageView, because the assignment is only a
      // cast.
      id = R.id.ivArrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ivFreeApp;
      ImageView freeAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (freeAppIcon == null) {
        break missingId;
      }

      id = R.id.ivNotify;
      ImageView notifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifyIcon == null) {
        break missingId;
      }

      id = R.id.ivRate;
      ImageView rateIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateIcon == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      // This layout's llToolBar must be a LinearLayout. Another screen may use a different type
      // for the same id name.
      id = R.id.llToolBar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.switchNotify;
      // A view under switchNotify that is not a SwitchMaterial throws ClassCastException here
      // instead of reaching the missing-view path.
      SwitchMaterial notifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifySwitch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded. The root cast needs the layout's top
      // view to be a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, feedbackLayout,
          notifySwitchLayout, shareLayout, versionLayout, arrowIcon, backIcon, freeAppIcon,
          notifyIcon, rateIcon, settingIcon, toolBar, notifySwitch, titleText, versionText);
    }
    // getResourceName builds a name such as <package>:id/ivRate from the last id tried, which is
    // the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
