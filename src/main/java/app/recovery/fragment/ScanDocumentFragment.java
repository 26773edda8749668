/*
 * Follows the same flow as the recent tab but for "documentMedia" and without setting a max age.
 * It builds the flat media list, registers with the shared ScanManager, scans external storage,
 * forwards progress and completion to the host, and shows the bottom banner when finished.
 * Path-change callbacks are ignored.
 */
package app.recovery.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.AppSettings;
import app.media.ScanManager;

import com.obrorix.recovery.databinding.FragmentScanDocumentBinding;
import com.obrorix.recovery.model.ScanFileModel;

public class ScanDocumentFragment extends ScanFragmentBase implements ScanManager.ScanListener {

    public FragmentScanDocumentBinding binding;

    public static ScanDocumentFragment newInstance() {
        return new ScanDocumentFragment();
    }

    /**
     * Left empty: this tab does not report the current scan path to the host.
     */
    @Override
    public void onPathChanged(String path) {

    }

    @Override
    public void onScanProgress(int progress) {
        listener.onSortChanged(progress);
    }

    @Override
    public void onFileScanned(ScanFileModel file) {
        super.scheduleAddFile(file);
    }

    @Override
    public void onScanComplete(int itemCount) {
        // The final item count goes to the host's onActionSelected. The banner is shown only after
        // completion, because showBanner also loads two further ads.
        listener.onActionSelected(itemCount);
        showBanner(binding.nativeAdView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentScanDocumentBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onDestroy() {
        // Unregisters from the singleton so that a destroyed fragment receives no further
        // callbacks.
        ScanManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup comes before addListener and startScan, so the adapter is ready for the first
        // scanned file.
        setupList(binding.rvMedia, "documentMedia");
        ScanManager.getInstance().addListener(this);
        ScanManager.getInstance().startScan(AppSettings.EXTERNAL_STORAGE_PATH, "documentMedia");
    }
}
