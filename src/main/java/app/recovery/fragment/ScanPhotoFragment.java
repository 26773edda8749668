/*
 * Grouped tab whose scan type comes from the ARG_TYPE argument, defaulting to "photoEasyMedia".
 * onCreate reads the argument. onViewCreated applies the default, builds the list for that type,
 * registers with the shared ScanManager and starts the scan. Unlike its siblings, this tab
 * forwards each path change to the host's onCategorySelected; files, progress and completion
 * follow the same route as the other tabs.
 */
package app.recovery.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.AppSettings;
import app.media.ScanManager;

import com.obrorix.recovery.databinding.FragmentScanPhotoBinding;
import com.obrorix.recovery.model.ScanFileModel;

public class ScanPhotoFragment extends ScanFragmentBase implements ScanManager.ScanListener {

    public FragmentScanPhotoBinding binding;

    public String mediaType;

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    public static final String ARG_TYPE = "type";

    public static ScanPhotoFragment newInstance(String type) {
        ScanPhotoFragment fragment = new ScanPhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPathChanged(String path) {
        // Forwards every reported path to the host unchanged; the listener must already be set.
        listener.onCategorySelected(path);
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
        // Without arguments, for example when the fragment is built by its default constructor
        // rather than newInstance, mediaType stays null until the default is applied in
        // onViewCreated.
        if (getArguments() != null) {
            mediaType = getArguments().getString(ARG_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentScanPhotoBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onDestroy() {
        // Unregisters from the singleton manager so that callbacks stop after destruction.
        ScanManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both null and the empty string fall back to "photoEasyMedia". setupList treats that as a
        // grouped type, so a folder list is built.
        if (TextUtils.isEmpty(mediaType)) {
            mediaType = "photoEasyMedia";
        }
        setupList(binding.rvMedia, mediaType);
        ScanManager.getInstance().addListener(this);
        ScanManager.getInstance().startScan(AppSettings.EXTERNAL_STORAGE_PATH, mediaType);
    }

}
