/*
 * Video tab. It builds a grouped folder list for "videoMedia", registers with the shared
 * ScanManager and scans external storage. Progress and the final count are forwarded to the host,
 * and the bottom banner is shown once the scan completes. Path changes are ignored, and the
 * listener is removed in onDestroy.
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

import com.obrorix.recovery.databinding.FragmentScanVideoBinding;
import com.obrorix.recovery.model.ScanFileModel;

public class ScanVideoFragment extends ScanFragmentBase implements ScanManager.ScanListener {

    public FragmentScanVideoBinding binding;

    public static ScanVideoFragment newInstance() {
        return new ScanVideoFragment();
    }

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
        binding = FragmentScanVideoBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onDestroy() {
        // The manager is a singleton, so without this call it would keep calling back into a
        // destroyed fragment.
        ScanManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // "videoMedia" is not a flat type, so setupList creates a ScanGrouper and folder adapter,
        // which addFileToList then feeds.
        setupList(binding.rvMedia, "videoMedia");
        ScanManager.getInstance().addListener(this);
        ScanManager.getInstance().startScan(AppSettings.EXTERNAL_STORAGE_PATH, "videoMedia");
    }

}
