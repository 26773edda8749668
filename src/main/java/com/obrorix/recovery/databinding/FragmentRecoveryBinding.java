/*
 * Wraps the view tree of the fragment_recovery layout so callers reach its 23 child views through
 * typed final fields instead of repeated id lookups. Both inflate overloads build the tree from
 * the layout resource and hand it to bind. bind looks up each id below the root in a fixed order
 * and either constructs the binding or throws naming the first id not found. The constructor only
 * stores references, and getRoot and getRootLayout return the same root.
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

import ads.NativeAdView;

import views.RecycleBinView;

import com.obrorix.recovery.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class FragmentRecoveryBinding implements ViewBinding {
  /**
   * Set once to the view inflate created or the one handed to bind, and returned by both getRoot
   * and getRootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field's declared type must match the class of the view with that id, since bind assigns
   * the generic lookup result to a typed local and a mismatch throws ClassCastException.
   */
  @NonNull
  public final LinearLayout audioScan;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout clNativeView;

  @NonNull
  public final ConstraintLayout clToolBar;

  @NonNull
  public final LinearLayout debrisRepair;

  @NonNull
  public final ConstraintLayout easyScan;

  @NonNull
  public final LinearLayout fileScan;

  @NonNull
  public final ImageView icEasyScan;

  @NonNull
  public final ImageView icPowerScan;

  @NonNull
  public final ImageView icThoroughScan;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final NativeAdView ntvMain;

  @NonNull
  public final ConstraintLayout powerScan;

  @NonNull
  public final RConstraintLayout rclBin;

  @NonNull
  public final RecycleBinView recBin;

  @NonNull
  public final TextView recBinDesc;

  @NonNull
  public final RConstraintLayout rllRecentDoc;

  @NonNull
  public final ConstraintLayout thoroughScan;

  @NonNull
  public final TextView tvRecent;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final LinearLayout unlockMore;

  @NonNull
  public final LinearLayout videoScan;

  /**
   * Stores each reference exactly as given, with no null or type checks and no check that the
   * views share one tree; bind is the path that verifies them.
   */
  public FragmentRecoveryBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout audioScan,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout clNativeView,
      @NonNull ConstraintLayout clToolBar, @NonNull LinearLayout debrisRepair,
      @NonNull ConstraintLayout easyScan, @NonNull LinearLayout fileScan,
      @NonNull ImageView icEasyScan, @NonNull ImageView icPowerScan,
      @NonNull ImageView icThoroughScan, @NonNull ImageView ivMine, @NonNull ImageView ivSub,
      @NonNull NativeAdView ntvMain, @NonNull ConstraintLayout powerScan,
      @NonNull RConstraintLayout rclBin, @NonNull RecycleBinView recBin,
      @NonNull TextView recBinDesc, @NonNull RConstraintLayout rllRecentDoc,
      @NonNull ConstraintLayout thoroughScan, @NonNull TextView tvRecent, @NonNull TextView tvTest,
      @NonNull LinearLayout unlockMore, @NonNull LinearLayout videoScan) {
    this.rootView = rootView;
    this.audioScan = audioScan;
    this.cl1 = cl1;
    this.clNativeView = clNativeView;
    this.clToolBar = clToolBar;
    this.debrisRepair = debrisRepair;
    this.easyScan = easyScan;
    this.fileScan = fileScan;
    this.icEasyScan = icEasyScan;
    this.icPowerScan = icPowerScan;
    this.icThoroughScan = icThoroughScan;
    this.ivMine = ivMine;
    this.ivSub = ivSub;
    this.ntvMain = ntvMain;
    this.powerScan = powerScan;
    this.rclBin = rclBin;
    this.recBin = recBin;
    this.recBinDesc = recBinDesc;
    this.rllRecentDoc = rllRecentDoc;
    this.thoroughScan = thoroughScan;
    this.tvRecent = tvRecent;
    this.tvTest = tvTest;
    this.unlockMore = unlockMore;
    this.videoScan = videoScan;
  }

  /**
   * Same object as getRoot, but typed as ConstraintLayout so callers can use layout-specific
   * methods without a cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, since the parent is dereferenced
   * for the addView call.
   */
  @NonNull
  public static FragmentRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when attaching, so the inflater still uses parent to build
    // matching layout params but returns the layout's own root instead of parent, which is what
    // bind needs; the add is done by hand below.
    View root = inflater.inflate(R.layout.fragment_recovery, parent, false);
    // The view is added before bind runs, so if bind throws the view has already joined parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry all 23 ids, including one inflated elsewhere;
   * lookups run in field order and stop at the first null.
   */
  @NonNull
  public static FragmentRecoveryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The label shares its name with the String declared after the block, but labels have their
    // own namespace in Java, so they do not clash. Control never leaves the block normally,
    // because its last statement returns.
    missingId: {
      // Assigning id before each lookup is what lets the code after the block name the right view:
      // if audioScan and cl1 are found but clNativeView is not, id still holds R.id.clNativeView
      // when the break fires.
      id = R.id.audioScan;
      // findChildViewById searches only the children of rootView and their descendants, so an id
      // placed on the root itself would not be found.
      LinearLayout audioScan = ViewBindings.findChildViewById(rootView, id);
      if (audioScan == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.clNativeView;
      ConstraintLayout clNativeView = ViewBindings.findChildViewById(rootView, id);
      if (clNativeView == null) {
        break missingId;
      }

      id = R.id.clToolBar;
      ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
      if (clToolBar == null) {
        break missingId;
      }

      id = R.id.debrisRepair;
      LinearLayout debrisRepair = ViewBindings.findChildViewById(rootView, id);
      if (debrisRepair == null) {
        break missingId;
      }

      id = R.id.easyScan;
      ConstraintLayout easyScan = ViewBindings.findChildViewById(rootView, id);
      if (easyScan == null) {
        break missingId;
      }

      id = R.id.fileScan;
      LinearLayout fileScan = ViewBindings.findChildViewById(rootView, id);
      if (fileScan == null) {
        break missingId;
      }

      id = R.id.icEasyScan;
      ImageView icEasyScan = ViewBindings.findChildViewById(rootView, id);
      if (icEasyScan == null) {
        break missingId;
      }

      id = R.id.icPowerScan;
      ImageView icPowerScan = ViewBindings.findChildViewById(rootView, id);
      if (icPowerScan == null) {
        break missingId;
      }

      id = R.id.icThoroughScan;
      ImageView icThoroughScan = ViewBindings.findChildViewById(rootView, id);
      if (icThoroughScan == null) {
        break missingId;
      }

      id = R.id.ivMine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.ivSub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.ntvMain;
      NativeAdView ntvMain = ViewBindings.findChildViewById(rootView, id);
      if (ntvMain == null) {
        break missingId;
      }

      id = R.id.powerScan;
      ConstraintLayout powerScan = ViewBindings.findChildViewById(rootView, id);
      if (powerScan == null) {
        break missingId;
      }

      id = R.id.rclBin;
      RConstraintLayout rclBin = ViewBindings.findChildViewById(rootView, id);
      if (rclBin == null) {
        break missingId;
      }

      id = R.id.recBin;
      RecycleBinView recBin = ViewBindings.findChildViewById(rootView, id);
      if (recBin == null) {
        break missingId;
      }

      id = R.id.recBinDesc;
      TextView recBinDesc = ViewBindings.findChildViewById(rootView, id);
      if (recBinDesc == null) {
        break missingId;
      }

      id = R.id.rllRecentDoc;
      RConstraintLayout rllRecentDoc = ViewBindings.findChildViewById(rootView, id);
      if (rllRecentDoc == null) {
        break missingId;
      }

      id = R.id.thoroughScan;
      ConstraintLayout thoroughScan = ViewBindings.findChildViewById(rootView, id);
      if (thoroughScan == null) {
        break missingId;
      }

      id = R.id.tvRecent;
      TextView tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.unlockMore;
      LinearLayout unlockMore = ViewBindings.findChildViewById(rootView, id);
      if (unlockMore == null) {
        break missingId;
      }

      id = R.id.videoScan;
      LinearLayout videoScan = ViewBindings.findChildViewById(rootView, id);
      if (videoScan == null) {
        break missingId;
      }

      // The cast of rootView is only checked at run time; it succeeds when the view given to bind
      // is a ConstraintLayout and otherwise throws ClassCastException after all 23 lookups have
      // passed.
      return new FragmentRecoveryBinding((ConstraintLayout) rootView, audioScan, cl1, clNativeView,
          clToolBar, debrisRepair, easyScan, fileScan, icEasyScan, icPowerScan, icThoroughScan,
          ivMine, ivSub, ntvMain, powerScan, rclBin, recBin, recBinDesc, rllRecentDoc, thoroughScan,
          tvRecent, tvTest, unlockMore, videoScan);
    }
    // getResourceName turns the id into its full package:type/entry name so the message identifies
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise made by bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
