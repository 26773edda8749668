/*
 * Holds typed references to the views of the fragment_scan_document layout: the ConstraintLayout
 * root, a NativeAdView and a RecyclerView. inflate creates the tree from that resource and always
 * passes it through bind. bind looks up nativeAdView first and rvMedia second among the root's
 * descendants, then either builds the binding or throws with the name of the first id missing.
 */
package com.obrorix.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ads.NativeAdView;

import com.obrorix.recovery.R;

public final class FragmentScanDocumentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final RecyclerView rvMedia;

  public FragmentScanDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdView nativeAdView, @NonNull RecyclerView rvMedia) {
    this.rootView = rootView;
    this.nativeAdView = nativeAdView;
    this.rvMedia = rvMedia;
  }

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
  public static FragmentScanDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attachToRoot is false so the
    // layout's own root comes back, and the manual addView below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scan_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanDocumentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is written before each lookup so that, once the block is left by break, it still
      // identifies the view that came back null.
      id = R.id.nativeAdView;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.rvMedia;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      return new FragmentScanDocumentBinding((ConstraintLayout) rootView, nativeAdView, rvMedia);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
