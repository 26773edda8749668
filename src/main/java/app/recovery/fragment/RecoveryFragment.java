/*
 * Drives the main recovery screen: each button click is debounced, gated on storage permission and
 * then sent to a scan, the recycle bin, the personal page, the subscription dialog or a repair
 * dialog. The two deeper photo scans open at once for subscribers and otherwise only after an
 * interstitial ad has been shown and closed. A time-based repair counter lives in AppPrefs: it
 * grows with the minutes since the stored exit time, then by a fixed step every three seconds on a
 * main-thread handler. Each step is announced with a local BC_UPDATE_REPAIR broadcast until the
 * counter reaches its target. Tearing down the view stops the ticks and stamps a new exit time.
 */
package app.recovery.fragment;

import app.activity.PersonalActivity;
import app.activity.RecycleBinActivity;
import app.activity.ScanActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.dialog.DialogBuilder;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obrorix.recovery.R;
import com.obrorix.recovery.databinding.FragmentRecoveryBinding;
import com.obrorix.recovery.myTool.AppPrefs;
import com.obrorix.recovery.myTool.LinkOpener;
import com.obrorix.recovery.myTool.PermissionHelper;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jonathanfinerty.once.Once;

import ads.core.AdConfig;
import ads.core.AdData;
import ads.core.AdManager;
import ads.core.AdSlotConfig;

import app.core.Analytics;
import app.core.AppSettings;

import notification.RecoverNotifier;

import app.media.DialogManager;

public class RecoveryFragment extends Fragment implements View.OnClickListener {
    /**
     * Argument key for the flag that makes onViewCreated open the repair dialog once.
     */
    public static final String KEY_SHOW_REPAIR = "IS_SHOW_REPAIR";
    public FragmentRecoveryBinding binding;
    public Activity activity;
    public boolean showRepair;
    public AdData nativeAd;
    /**
     * Static, so the interstitial loaded by one instance stays visible to openScanWithAd in any
     * later instance.
     */
    public static AdData interstitialAd;
    public LocalBroadcastManager broadcastManager;
    /**
     * Set when the interstitial reports it was shown; onAdClosed opens the scan only while it is
     * set, then clears it, so a close without a shown callback opens nothing.
     */
    public boolean adPending = false;

    /**
     * Registered in registerRepairReceiver and unregistered in onDestroyView; a BC_START_REPAIR
     * broadcast starts the repair ticking.
     */
    public final BroadcastReceiver repairReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("BC_START_REPAIR")) {
                scheduleRepairProgress();
            }
        }
    };
    /**
     * Runs repair ticks on the main thread; onDestroyView clears every pending message on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 3000 ms from advanceRepairProgress and is replaced on each
     * scheduleRepairProgress call.
     */
    public Runnable repairTask = null;

    public static RecoveryFragment newInstance(boolean showRepair) {
        // The framework keeps arguments across recreation, so onCreate can read the flag back.
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_SHOW_REPAIR, showRepair);
        RecoveryFragment fragment = new RecoveryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // Adds totalSize / 20 / 4320 for every whole minute since the last recorded exit time.
    public final float computeRepairedSize(float totalSize) {
        // With no stored exit time the default is now, so nothing is added.
        long start = AppPrefs.getInstance().getLong("exit_app_time", System.currentTimeMillis());
        // The subtraction and divisions are long arithmetic, so the result is cut to whole minutes
        // before becoming a float. 4320 minutes is 72 hours, so 72 hours away adds a twentieth of
        // totalSize. Example: totalSize 2048 and 60 minutes gives 2048 / 20 / 4320 * 60 ≈ 1.42
        // added to the stored size.
        float minutes = (System.currentTimeMillis() - start) / 1000 / 60;
        float add = totalSize / 20 / (72 * 60) * minutes;
        return AppPrefs.getInstance().getRepairDocSize() + add;
    }

    /**
     * Once repaired reaches target, it pins the stored size to target, sets progress to 100,
     * broadcasts BC_UPDATE_REPAIR and returns true. Otherwise it writes nothing and returns false,
     * which tells callers to keep ticking.
     */
    public final boolean completeRepair(float target, float repaired) {
        if (repaired >= target) {
            AppPrefs.getInstance().putFloat("repair_doc_size", target);
            AppPrefs.getInstance().putInt("repair_progress", 100);
            Intent intent = new Intent("BC_UPDATE_REPAIR");
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);
            return true;
        }
        return false;
    }

    public final void scheduleRepairProgress() {
        // A finished repair is never restarted here.
        if (AppPrefs.getInstance().isRepairCompleted()) {
            return;
        }
        float docSizeKb;
        long bytes = AppPrefs.getInstance().getMediaScanSize();
        // Above 1 MiB the byte count becomes MiB, otherwise KiB, and any result under 1024 gets
        // 1024 added. Example: 5242880 bytes gives 5 + 1024 = 1029; 512000 bytes gives 500 + 1024
        // = 1524.
        if (bytes > 1024 * 1024) {
            docSizeKb = bytes / (1024f * 1024f);
        } else {
            docSizeKb = bytes / 1024f;
        }
        if (docSizeKb < 1024) {
            docSizeKb += 1024;
        }
        final float target = docSizeKb;
        // Time spent away may already cover the target, in which case the repair finishes without
        // any tick being scheduled.
        float repaired = computeRepairedSize(target);
        if (completeRepair(target, repaired)) {
            return;
        }
        // Stores the size including time away so the first tick builds on it.
        AppPrefs.getInstance().putFloat("repair_doc_size", computeRepairedSize(target));
        repairTask = () -> advanceRepairProgress(target);
        // The first tick runs as soon as the main looper reaches it, not after a delay.
        handler.post(repairTask);
    }

    private void advanceRepairProgress(float target) {
        // Each tick adds target / 86400 (target / 20 / 4320); for a target of 1029 that is about
        // 0.0119 per tick.
        float progress = AppPrefs.getInstance().getRepairDocSize() + target / 20 / (72 * 60);
        if (completeRepair(target, progress)) {
            return;
        }
        Intent intent = new Intent("BC_UPDATE_REPAIR");
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);
        AppPrefs.getInstance().putFloat("repair_doc_size", progress);
        // Moving the exit time forward on every tick keeps computeRepairedSize from counting time
        // the ticks already covered.
        AppPrefs.getInstance().putLong("exit_app_time", System.currentTimeMillis());
        // Reposting the same runnable keeps the chain going until completeRepair returns true or
        // onDestroyView clears the handler.
        handler.postDelayed(repairTask, 3000);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity.
        activity = (Activity) context;
        observePreloadAds();
    }

    public final void observePreloadAds() {
        // The observer is bound to this fragment as lifecycle owner.
        LiveEventBus.get("PRELOAD_REC_AD", Boolean.class).observe(this, this::onPreloadAdReady);
    }

    private void onPreloadAdReady(Boolean ready) {
        // Only a true value loads ads; false does nothing.
        if (ready) {
            loadNativeAds();
        }
    }

    /**
     * Reads binding, so it must run after onCreateView has inflated it.
     */
    public final void loadNativeAds() {
        // Only slot 0 of each ad type is used; a missing config skips that ad, yet the native
        // container is made visible either way.
        AdSlotConfig.NativeAdConfig nativeConfig = AdConfig.getNativeAdItem(0);
        if (nativeConfig != null) {
            nativeAd = new AdData(nativeConfig.getId(), nativeConfig.getName(), nativeConfig.getType());
            AdManager.getInstance(activity).showNativeAd(activity, binding.ntvMain, nativeAd, "native_main");
        }
        AdSlotConfig.InterstitialAdConfig interstitialConfig = AdConfig.getRInsertAdItem(0);
        if (interstitialConfig != null) {
            interstitialAd = new AdData(interstitialConfig.getId(), interstitialConfig.getName(), interstitialConfig.getType());
            AdManager.getInstance(activity).loadAd(interstitialAd);
        }
        binding.ntvMain.setVisibility(View.VISIBLE);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // A click within 500 ms of the last accepted one is dropped; markDone then records this
        // click's time.
        if (Once.beenDone(TimeUnit.MILLISECONDS, 500, "clickTag")) {
            return;
        }
        Once.markDone("clickTag");
        // Every button, not only the scans, waits for storage permission; without it the click
        // ends here and the request callback takes over.
        if (!ensureStoragePermission(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.easyScan:
                Analytics.getInstance().logEventWithParam("Click", "RecyclePage", "ScanSimplePhoto");
                // Each scan passes its media type string and an int to ScanActivity: 100 here, 300
                // for the thorough scan, 0 elsewhere.
                ScanActivity.start(activity, "photoEasyMedia", 100, false);
                break;
            case R.id.powerScan:
                Analytics.getInstance().logEventWithParam("Click", "RecyclePage", "ScanPowerPhoto");
                openScanWithAd(R.id.powerScan);
                break;
            case R.id.thoroughScan:
                Analytics.getInstance().logEventWithParam("Click", "RecyclePage", "ScanDeepPhoto");
                openScanWithAd(R.id.thoroughScan);
                break;
            case R.id.audioScan:
                Analytics.getInstance().logEventWithParam("Click", "RecyclePage", "ScanAudio");
                ScanActivity.start(activity, "audioMedia", 0, false);
                break;
            case R.id.videoScan:
                Analytics.getInstance().logEventWithParam("Click", "RecyclePage", "ScanVideo");
                ScanActivity.start(activity, "videoMedia", 0, false);
                break;
            case R.id.fileScan:
                Analytics.getInstance().logEventWithParam("Click", "RecyclePage", "ScanDocument");
                ScanActivity.start(activity, "documentMedia", 0, false);
                break;
            case R.id.rllRecentDoc:
                Analytics.getInstance().logEventWithParam("Click", "RecyclePage", "ScanRecentFile");
                ScanActivity.start(activity, "recentMedia", 0, false);
                break;
            case R.id.rclBin:
                Analytics.getInstance().logEventWithParam("Click", "RecyclePage", "Recycle bin");
                RecycleBinActivity.start(activity, false);
                break;
            case R.id.debrisRepair:
                Analytics.getInstance().logEventWithParam("Click", "RecyclePage", "DebrisRepair");
                // Before the repair starts the start dialog shows; after that the progress dialog
                // shows.
                if (!AppPrefs.getInstance().isRepairStarted()) {
                    DialogManager.getInstance().showStartRepairDialog(activity);
                } else {
                    DialogManager.getInstance().showRepairProgressDialog(activity);
                }
                break;
            case R.id.ivMine:
                Analytics.getInstance().logEventWithParam("Click", "RecyclePage", "Personal page");
                startActivity(new Intent(activity, PersonalActivity.class));
                break;
            case R.id.ivSub:
                DialogManager.getInstance().showSubscribeDialog(activity);
                break;
            case R.id.unlockMore:
                Analytics.getInstance().logEventWithParam("Click", "RecyclePage", "Free App");
                LinkOpener.openUrl("https://play.google.com/store/apps/details?id=com.game.recycle.bin.recent.deleted");
                break;
        }
    }

    public final boolean ensureStoragePermission(View anchor) {
        // Returns true only when permission is already held; otherwise it asks, returns false at
        // once, and the answer arrives later in the callback.
        if (!PermissionHelper.hasStoragePermission(requireContext())) {
            PermissionHelper.requestStoragePermission(activity, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted(List<String> permissions) {
                    // After a grant only the scan buttons are clicked again, which re-enters
                    // onClick; other buttons need a fresh tap.
                    if (anchor.getId() == R.id.easyScan || anchor.getId() == R.id.thoroughScan ||
                            anchor.getId() == R.id.powerScan || anchor.getId() == R.id.rllRecentDoc ||
                            anchor.getId() == R.id.videoScan || anchor.getId() == R.id.audioScan ||
                            anchor.getId() == R.id.fileScan) {
                        anchor.performClick();
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean permanentlyDenied) {
                    // A denial, whether permanent or not, leads to the explanatory popup.
                    showStoragePermissionPopup(anchor);
                }
            });
            return false;
        }
        return true;
    }

    public final void showStoragePermissionPopup(View anchor) {
        // The grant button re-runs ensureStoragePermission for the same view, so the request and
        // any replayed click repeat; the exit button does nothing.
        DialogManager.getInstance().showPermissionDialog(activity, StringUtils.getString(R.string.title_storage_permission, null),
                StringUtils.getString(R.string.content_storage_permission, null),
                StringUtils.getString(R.string.tv_exit, null),
                getString(R.string.tv_grant),
                () -> ensureStoragePermission(anchor),
                () -> {
                },
                R.layout.popup_access).show();
    }

    public final void openScanWithAd(int id) {
        // Subscribers skip the ad and go straight to the scan.
        if (AppSettings.isSubsState()) {
            if (id == R.id.thoroughScan) {
                ScanActivity.start(activity, "photoThoroughMedia", 300, false);
            } else if (id == R.id.powerScan) {
                ScanActivity.start(activity, "photoPowerMedia", 0, false);
            }
            return;
        }
        // Without a loaded interstitial the user gets a toast and no scan opens.
        if (AdManager.getInstance(activity).getLoadedAd(interstitialAd) == null) {
            ToastUtils.showShort(StringUtils.getString(R.string.tv_no_ad, null));
            return;
        }
        // The ad placement name depends on which scan was tapped.
        String placement = id == R.id.thoroughScan ? "r_insert_EnterThoroughScan" : "r_insert_EnterPowerScan";
        AdManager.getInstance(activity).showAd(activity, interstitialAd, new AdManager.AdListener() {
            @Override
            public void onAdShown(AdData ad) {
                adPending = true;
            }

            @Override
            public void onAdClosed() {
                if (!adPending) {
                    return;
                }
                if (id == R.id.thoroughScan) {
                    ScanActivity.start(activity, "photoThoroughMedia", 300, false);
                } else if (id == R.id.powerScan) {
                    ScanActivity.start(activity, "photoPowerMedia", 0, false);
                }
                adPending = false;
            }
        }, placement);
    }

    /**
     * All twelve views route to onClick, which tells them apart by id.
     */
    public final void bindClickListeners() {
        binding.easyScan.setOnClickListener(this);
        binding.thoroughScan.setOnClickListener(this);
        binding.powerScan.setOnClickListener(this);
        binding.videoScan.setOnClickListener(this);
        binding.audioScan.setOnClickListener(this);
        binding.fileScan.setOnClickListener(this);
        binding.rclBin.setOnClickListener(this);
        binding.unlockMore.setOnClickListener(this);
        binding.debrisRepair.setOnClickListener(this);
        binding.rllRecentDoc.setOnClickListener(this);
        binding.ivMine.setOnClickListener(this);
        binding.ivSub.setOnClickListener(this);
    }

    public final void startRepairIfNeeded() {
        // Ticking resumes only for a repair that was started and not finished. The receiver is
        // registered in every case, so a later start broadcast is heard.
        if (AppPrefs.getInstance().isRepairStarted() && !AppPrefs.getInstance().isRepairCompleted()) {
            scheduleRepairProgress();
        }
        registerRepairReceiver();
    }

    public final void registerRepairReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(requireContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("BC_START_REPAIR");
        broadcastManager.registerReceiver(repairReceiver, filter);
    }

    public final void bindPopupTrigger() {
        // tvTest opens a six-option list, and the chosen index selects an action in
        // onPopupOptionSelected.
        binding.tvTest.setOnClickListener(v -> showDebugMenu(v));
    }

    private void showDebugMenu(View anchor) {
        DialogBuilder.PopupBuilder popup = new DialogBuilder.PopupBuilder(getContext());
        popup.popupInfo.isDarkTheme = true;
        popup.asCenterList("请选择一项", new String[]{"切换AB面", "弹出Lock推送(随机)",
                        "弹出大布局推送(随机)", "弹出小布局推送(随机)", "切换内购状态", "切换订阅状态"},
                (which, msg) -> onPopupOptionSelected(which, msg)).show();
    }

    private void onPopupOptionSelected(int which, String msg) {
        // Indices follow the order of the labels: 0 flips the ad source flag, 1 to 3 post
        // notifications, 4 flips the in-app purchase state and 5 flips the subscription state.
        switch (which) {
            case 0:
                AppSettings.setAdSource(!AppSettings.isAdSource());
                ToastUtils.showLong(AppSettings.isAdSource() ? "现在是B面(重启应用生效)" : "现在是A面(重启应用生效,A面无法进行大小布局推送)");
                break;
            case 1:
                RecoverNotifier.getInstance(activity).showPushNotice();
                break;
            case 2:
                RecoverNotifier.getInstance(activity).showRecoverNotice(null, 1);
                break;
            case 3:
                RecoverNotifier.getInstance(activity).showRecoverNotice(null, 3);
                break;
            case 4:
                AppSettings.setInAppsState(!AppSettings.isInAppsState());
                ToastUtils.showLong(AppSettings.isInAppsState() ? "内购状态已打开" : "内购状态已关闭");
                break;
            case 5:
                AppSettings.setSubsState(!AppSettings.isSubsState());
                ToastUtils.showLong(AppSettings.isSubsState() ? "订阅状态已打开" : "订阅状态已关闭");
                // The subscribe button is hidden while the subscription state is on and shown
                // again when it is off.
                if (AppSettings.isSubsState()) {
                    binding.ivSub.setVisibility(View.GONE);
                } else {
                    binding.ivSub.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments showRepair keeps its default of false.
        if (getArguments() != null) {
            showRepair = getArguments().getBoolean(KEY_SHOW_REPAIR);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentRecoveryBinding.inflate(inflater, container, false);
        // These calls follow inflation because the click listeners and loadNativeAds use binding.
        bindClickListeners();
        startRepairIfNeeded();
        loadNativeAds();
        bindPopupTrigger();
        return binding.rootView;
    }

    @Override
    public void onDestroyView() {
        // broadcastManager is null if registerRepairReceiver never ran.
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(repairReceiver);
        }
        // Removing every callback stops the repair chain; the fresh exit time lets the next
        // computeRepairedSize credit the time until the view returns.
        handler.removeCallbacksAndMessages(null);
        AppPrefs.getInstance().putLong("exit_app_time", System.currentTimeMillis());
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (showRepair) {
            // The click goes through onClick, so the debounce and the permission gate apply.
            // Clearing the flag keeps a later view recreation of this instance from opening the
            // dialog again.
            binding.debrisRepair.performClick();
            showRepair = false;
        }
    }
}
