/*
 * Lists recent media found by the shared ScanManager. Once the view exists, it builds a flat list
 * for "recentMedia", registers for scan callbacks and starts a scan of external storage. Each
 * scanned file goes through the base class's throttled add. Progress and completion are forwarded
 * to the host's ScanListener, and completion also shows the bottom banner. The registration is
 * undone in onDestroy.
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

public class RecentScanFragment extends ScanFragmentBase implements ScanManager.ScanListener {

    public FragmentScanDocumentBinding binding;

    /**
     * Thirty days in milliseconds is 2,592,000,000, which exceeds the int range, so the L suffix
     * keeps the whole product in long.
     */
    public static final long RECENT_WINDOW_MILLIS = 30L * 24 * 60 * 60 * 1000;

    public static RecentScanFragment newInstance() {
        return new RecentScanFragment();
    }

    @Override
    public void onPathChanged(String path) {

    }

    @Override
    public void onScanProgress(int progress) {
        // The listener is used without a null check, so the host must call setScanListener before
        // the scan reports progress.
        listener.onSortChanged(progress);
    }

    @Override
    public void onFileScanned(ScanFileModel file) {
        super.scheduleAddFile(file);
    }

    @Override
    public void onScanComplete(int itemCount) {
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
        // ScanManager is a singleton, so removing the listener stops callbacks into a destroyed
        // fragment.
        ScanManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is set up before addListener and startScan, so mediaAdapter exists when the
        // first file arrives.
        setupList(binding.rvMedia, "recentMedia");
        // Passes three windows, 7,776,000,000 ms (90 days), to the shared manager before the scan
        // starts.
        ScanManager.getInstance().setMaxAge(RECENT_WINDOW_MILLIS * 3);
        ScanManager.getInstance().addListener(this);
        ScanManager.getInstance().startScan(AppSettings.EXTERNAL_STORAGE_PATH, "recentMedia");
    }

}
