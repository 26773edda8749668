/*
 * start packs the media type and photo limit into the intent. onCreate titles the screen, picks
 * the fragment for the type, sets the shared ScanManager limit and opens the scanning popup. The
 * fragment reports back through ScanListener: the current folder, the progress, and finally the
 * count found, which turns the popup into its complete or failed state. The popup answers through
 * PopupScanningListener. onAction may replace it with a PopupScanComplete chosen by completeKey,
 * and onDismiss closes whichever popups exist.
 */
package app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.lxj.xpopup.XPopup;
import com.obrorix.recovery.R;
import com.obrorix.recovery.databinding.ActivityScanMediaBinding;
import com.obrorix.recovery.popups.PopupScanComplete;
import com.obrorix.recovery.popups.PopupScanning;

import app.media.ScanManager;
import app.recovery.fragment.AudioScanFragment;
import app.recovery.fragment.RecentScanFragment;
import app.recovery.fragment.ScanDocumentFragment;
import app.recovery.fragment.ScanFragmentBase;
import app.recovery.fragment.ScanPhotoFragment;
import app.recovery.fragment.ScanVideoFragment;
import callbacks.PopupScanningListener;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Runs one recovery scan: the fragment of the media type lists what is found, the scanning popup
 * shows the end, and photo scans then tell what a deeper scan can do.
 */
public class ScanActivity extends SupportActivity implements ScanFragmentBase.ScanListener, PopupScanningListener {
    /**
     * Intent keys shared by start and onCreate.
     */
    public static final String KEY_MODEL_TYPE = "modelType";
    public static final String KEY_LIMIT = "limit";

    /**
     * Bound to the activity_scan_media layout; the scan callbacks write to its progress and tips
     * views.
     */
    public ActivityScanMediaBinding binding;
    /**
     * The media type from the intent, read again by onAction to choose the complete popup.
     */
    public String modelType;
    /**
     * Shown for the whole scan and updated by onActionSelected.
     */
    public PopupScanning scanningPopup;
    /**
     * Null until onAction builds one; onDismiss checks for that.
     */
    public PopupScanComplete completePopup;

    /** limit: the most photos the scan lists (100 easy, 300 thorough, 0 all); flag is always false. */
    public static void start(Context context, String modelType, int limit, boolean flag) {
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra(KEY_MODEL_TYPE, modelType);
        // onCreate reads it back with a default of 0.
        intent.putExtra(KEY_LIMIT, limit);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanMediaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        modelType = getIntent().getStringExtra(KEY_MODEL_TYPE);
        binding.titleText.setText(titleOf(modelType));
        // Back finishes the activity directly instead of going through a BaseActivity back
        // handler.
        binding.backIcon.setOnClickListener(v -> finish());
        binding.scanBinIcon.setOnClickListener(v -> RecycleBinActivity.start(this, true));
        ScanFragmentBase fragment = fragmentOf(modelType);
        // The listener is set before loadRootFragment attaches the fragment, so its first reports
        // reach this activity.
        fragment.setScanListener(this);
        // Set on the ScanManager singleton before the fragment loads, so the scan uses this
        // screen's limit; a missing extra gives 0.
        ScanManager.getInstance().setLimit(getIntent().getIntExtra(KEY_LIMIT, 0));
        loadRootFragment(R.id.flScanContainer, fragment);
        // This activity is both the popup's context and its PopupScanningListener.
        scanningPopup = new PopupScanning(this, this);
        new XPopup.Builder(this).asCustom(scanningPopup).show();
    }

    /**
     * Any type not listed, including every photo scan type, falls to ScanPhotoFragment, which
     * receives the type to tell them apart.
     */
    public static ScanFragmentBase fragmentOf(String modelType) {
        switch (modelType) {
            case "videoMedia":
                return ScanVideoFragment.newInstance();
            case "audioMedia":
                return AudioScanFragment.newInstance();
            case "documentMedia":
                return ScanDocumentFragment.newInstance();
            case "recentMedia":
                return RecentScanFragment.newInstance();
            default:
                return ScanPhotoFragment.newInstance(modelType);
        }
    }

    /**
     * Unlisted types, such as photoEasyMedia, get the easy scan title.
     */
    public static int titleOf(String modelType) {
        switch (modelType) {
            case "photoThoroughMedia":
                return R.string.main_thorough_scan;
            case "photoPowerMedia":
                return R.string.main_power_scan;
            case "videoMedia":
                return R.string.scan_video;
            case "audioMedia":
                return R.string.scan_audio;
            case "documentMedia":
                return R.string.scan_document;
            case "recentMedia":
                return R.string.scan_recent;
            default:
                return R.string.main_easy_scan;
        }
    }

    /** The complete popup's key for a photo scan that found something or not; null for the other scans. */
    public static String completeKey(String modelType, boolean success) {
        // For example, photoEasyMedia with success false gives null and no popup,
        // photoThoroughMedia with false gives FAILED_THOROUGH_SCAN, and videoMedia always gives
        // null.
        switch (modelType) {
            case "photoEasyMedia":
                return success ? PopupScanComplete.COMPLETE_EASY_SCAN : null;
            case "photoThoroughMedia":
                return success ? PopupScanComplete.COMPLETE_THOROUGH_SCAN : PopupScanComplete.FAILED_THOROUGH_SCAN;
            case "photoPowerMedia":
                return success ? PopupScanComplete.COMPLETE_POWER_SCAN : PopupScanComplete.FAILED_POWER_SCAN;
            default:
                return null;
        }
    }

    /** The folder being scanned. */
    @Override
    public void onCategorySelected(String path) {
        binding.tipsText.setText(path);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSortChanged(int progress) {
        // Shows the fragment's progress as a whole percentage.
        binding.scanProgressText.setText(progress + "%");
    }

    /** The scan has ended with this many files found. */
    @SuppressLint("SetTextI18n")
    @Override
    public void onActionSelected(int count) {
        // Forces the text to 100% whatever the last reported progress was, and hides the bar.
        binding.scanProgressText.setText("100%");
        binding.scanProgressBar.setVisibility(View.GONE);
        scanningPopup.setCount(count);
        // A count of 0 shows the failed state with the nothing-found message instead of the
        // complete state.
        if (count > 0) {
            scanningPopup.showCompleteState();
        } else {
            scanningPopup.showFailedState(getString(R.string.scan_nothing_found));
        }
    }

    @Override
    public void onDismiss() {
        scanningPopup.dismiss();
        // The complete popup exists only after onAction has built one.
        if (completePopup != null) {
            completePopup.dismiss();
        }
    }

    @Override
    public void onAction(boolean success) {
        // The scanning popup is closed before any complete popup opens, so the two never show
        // together.
        scanningPopup.dismiss();
        String key = completeKey(modelType, success);
        if (key != null) {
            completePopup = new PopupScanComplete(this, key);
            // The complete popup reports back to this activity, so its dismiss also reaches
            // onDismiss.
            completePopup.setPopupCallback(this);
            new XPopup.Builder(this).asCustom(completePopup).show();
        }
    }
}
