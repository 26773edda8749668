/*
 * Drives the clean page. On creation it zeroes the scan counters kept in AppSettings. On every
 * resume it rebuilds the capacity, huge-file, cache and junk-size rows from those counters and
 * from live storage figures. Each row click logs an analytics event and opens either
 * OptimizingActivity or OptimizeScanActivity with one of the ACTION codes, so the launched screen
 * learns which check to run. The host Activity captured in onAttach is used for launches, dialogs
 * and ad loading, and an interstitial is preloaded as soon as the view is built.
 */
package app.recovery.fragment;

import app.activity.OptimizeScanActivity;
import app.activity.OptimizingActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.obrorix.recovery.R;
import com.obrorix.recovery.databinding.FragmentManageBinding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.core.AppSettings;
import app.core.Analytics;
import app.media.DialogManager;
import app.clean.JunkSizeManager;
import ads.core.AdConfig;
import ads.core.AdData;
import ads.core.AdManager;
import ads.core.AdSlotConfig;
import util.FileSizeUtils;

/** 清理页面的 fragment */
public class ManageFragment extends Fragment {

  /**
   * Action codes handed to the launched activity: memory and optimize-all go to
   * OptimizingActivity, while capacity, huge files and duplicate photos go to
   * OptimizeScanActivity.
   */
  public static final int ACTION_MEMORY = 1;
  public static final int ACTION_CAPACITY = 2;
  public static final int ACTION_HUGE_FILES = 3;
  public static final int ACTION_DUPLICATE_PHOTO = 4;
  public static final int ACTION_OPTIMIZE_ALL = 5;
  public FragmentManageBinding binding;
  public Activity activity;

  public static ManageFragment newInstance() {
    return new ManageFragment();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The cast is needed because launches, dialogs and the ad manager take an Activity; a context
    // that is not an Activity throws ClassCastException here.
    activity = (Activity) context;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // These resets run once per fragment instance, before the first onResume reads the values, so
    // that resume shows the unchecked state unless something else stores new values in between.
    AppSettings.setCachePercent(-1);
    AppSettings.setCacheCount(0);
    AppSettings.setCapacityCount(0);
    AppSettings.setHugeFileCount(0);
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentManageBinding.inflate(inflater, container, false);
    // Listeners are bound right after inflation because they need the binding's views; this call
    // also starts the ad preload.
    setupListeners();
    return binding.rootView;
  }

  public final void setupListeners() {
    binding.optimizeNowButton.setOnClickListener(v -> onOptimizeNowClick(v));
    binding.checkLayout.optimizeMemoryLayout.setOnClickListener(v -> onOptimizeMemoryClick(v));
    binding.checkLayout.optimizeCapacityLayout.setOnClickListener(v -> onOptimizeCapacityClick(v));
    binding.checkLayout.hugeFileLayout.setOnClickListener(v -> onOptimizeHugeFilesClick(v));
    binding.checkLayout.duplicatePhotoLayout.setOnClickListener(v -> onOptimizeDuplicatePhotoClick(v));
    // Unlike the other rows, the member row opens the pro dialog and logs no analytics event.
    binding.checkLayout.memberLayout.setOnClickListener(v -> onProClick(v));
    loadNativeAd();
  }

  public final void loadNativeAd() {
    // Preloads the interstitial at index 1. If no config exists for that slot, nothing is loaded.
    AdSlotConfig.AdSourceItem item = AdConfig.getInsertAdItem(1);
    if (item != null) {
      AdData adData = new AdData(item.getId(), item.getName(), item.getType());
      AdManager.getInstance(activity).loadAd(adData);
    }
  }

  /** 各项检测 item 的点击事件 */
  private void onOptimizeNowClick(View v) {
    Analytics.getInstance().logEventWithParam("Click", "CleanPage", "OptimizeNow");
    OptimizingActivity.launch(activity, ACTION_OPTIMIZE_ALL);
  }

  private void onOptimizeMemoryClick(View v) {
    Analytics.getInstance().logEventWithParam("Click", "CleanPage", "OptimizeMemory");
    OptimizingActivity.launch(activity, ACTION_MEMORY);
  }

  private void onOptimizeCapacityClick(View v) {
    Analytics.getInstance().logEventWithParam("Click", "CleanPage", "OptimizeCapacity");
    OptimizeScanActivity.startScan(activity, ACTION_CAPACITY);
  }

  private void onOptimizeHugeFilesClick(View v) {
    Analytics.getInstance().logEventWithParam("Click", "CleanPage", "OptimizeHugeFiles");
    OptimizeScanActivity.startScan(activity, ACTION_HUGE_FILES);
  }

  private void onOptimizeDuplicatePhotoClick(View v) {
    Analytics.getInstance().logEventWithParam("Click", "CleanPage", "OptimizeDuplicatePhoto");
    OptimizeScanActivity.startScan(activity, ACTION_DUPLICATE_PHOTO);
  }

  private void onProClick(View v) {
    DialogManager.getInstance().showProDialog(activity);
  }

  @Override
  @SuppressLint("SetTextI18n")
  public void onResume() {
    super.onResume();

    // Any positive capacity count shows the fixed 100% state with the success icon. Zero, the
    // value set in onCreate, computes the used share of external storage instead.
    if (AppSettings.getCapacityCount() > 0) {
      binding.checkLayout.capacityPercent.setText("100%");
      binding.checkLayout.capacityPercent.setTextColor(Color.parseColor("#11AA66"));
      binding.checkLayout.capacityStateIcon.setImageResource(R.drawable.n_ic_manage_success);
    } else {
      double totalCapacity =
          FileUtils.getFsTotalSize(PathUtils.getExternalStoragePath()) * 1.0; // 得到总容量
      double freeCapacity = FileUtils.getFsAvailableSize(PathUtils.getExternalStoragePath()); // 得到剩余容量
      // The cast truncates. With 64 GB total and 20 GB free, 20 / 64 * 100 = 31.25 becomes 31, so
      // the row shows 69%, the used share.
      int value = (int) (freeCapacity / totalCapacity * 100); // 比率 = 剩余容量/总容量*100%
      binding.checkLayout.capacityPercent.setText(100 - value + "%");
      binding.checkLayout.capacityPercent.setTextColor(Color.parseColor("#DF1E1E"));
      binding.checkLayout.capacityStateIcon.setImageResource(R.drawable.n_ic_manage_warn);
    }
    // A positive count shows the state icon and hides the value. Otherwise the threshold from
    // AppSettings.getHugeFileValue is shown as ">" plus its formatted size, and the icon is
    // hidden.
    if (AppSettings.getHugeFileCount() > 0) {
      binding.checkLayout.hugeFileStateIcon.setVisibility(View.VISIBLE);
      binding.checkLayout.hugeFileValue.setVisibility(View.GONE);
    } else {
      binding.checkLayout.hugeFileValue.setText(">" + FileSizeUtils.formatSize(AppSettings.getHugeFileValue(), false));
      binding.checkLayout.hugeFileStateIcon.setVisibility(View.GONE);
    }
    // Only exactly 100 counts as done. Any other stored value, including the -1 set in onCreate,
    // shows the warning icon with that number and a percent sign.
    if (AppSettings.getCachePercent() == 100) {
      binding.checkLayout.cacheStateIcon.setImageResource(R.drawable.n_ic_manage_success);
      binding.checkLayout.cachePercent.setText("100%");
      binding.checkLayout.cachePercent.setTextColor(Color.parseColor("#11AA66"));
    } else {
      binding.checkLayout.cacheStateIcon.setImageResource(R.drawable.n_ic_manage_warn);
      binding.checkLayout.cachePercent.setText(AppSettings.getCachePercent() + "%");
      binding.checkLayout.cachePercent.setTextColor(Color.parseColor("#DF1E1E"));
    }
    // The junk size is recomputed on every resume rather than kept in the fragment.
    binding.junkSizeText.setText(FileSizeUtils.formatSize(JunkSizeManager.refreshJunkSize(), false));
  }

  /**
   * Source retention means the annotation is dropped at compile time and has no runtime effect; it
   * declares no elements.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ScanTypeDef {}
}
