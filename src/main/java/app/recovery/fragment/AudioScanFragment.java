/*
 * Runs an audio scan of external storage and shows its results in a list. Once the view exists, it
 * prepares the list under the "audioMedia" type, subscribes to the shared ScanManager and starts
 * the scan. Each found file goes to the base class one at a time. Progress and the final count go
 * to the base class's listener, and a native ad view is filled when the scan finishes.
 */
package app.recovery.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrorix.recovery.databinding.FragmentScanAudioBinding;
import com.obrorix.recovery.model.ScanFileModel;

import app.core.AppSettings;

import app.media.ScanManager;

public class AudioScanFragment extends ScanFragmentBase implements ScanManager.ScanListener {
    public FragmentScanAudioBinding binding;

    public static AudioScanFragment newInstance() {
        return new AudioScanFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentScanAudioBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList(binding.rvMedia, "audioMedia");
        // Subscribing before startScan lets callbacks that fire during the scan reach this
        // fragment.
        ScanManager.getInstance().addListener(this);
        ScanManager.getInstance().startScan(AppSettings.EXTERNAL_STORAGE_PATH, "audioMedia");
    }

    @Override
    public void onDestroy() {
        // Undoes the subscription from onViewCreated so the singleton stops calling back into this
        // fragment.
        ScanManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onScanComplete(int size) {
        listener.onActionSelected(size);
        // The count is passed on first; the ad view is filled only after the scan has finished.
        showBanner(binding.nativeAdView);
    }

    @Override
    public void onScanProgress(int progress) {
        listener.onSortChanged(progress);
    }

    @Override
    public void onPathChanged(String path) {
    }

    @Override
    public void onFileScanned(ScanFileModel item) {
        // Items are handed to the base class as they arrive rather than collected here.
        super.scheduleAddFile(item);
    }
}
