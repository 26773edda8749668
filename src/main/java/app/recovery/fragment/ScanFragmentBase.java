/*
 * Shared base for the scan tabs. setupList picks one of two list shapes by model type: a flat
 * MediaItemAdapter for "documentMedia" and "recentMedia", or a FolderClassifyAdapter fed by a
 * ScanGrouper for every other type. It then binds the matching click handlers. Subclasses hand
 * each scanned file to scheduleAddFile, which throttles the calling thread and applies the
 * addition on the UI thread. Ad data for three slots is built in onCreate, the AdManager is
 * fetched in onActivityCreated, and showBanner uses both once a scan completes.
 */
package app.recovery.fragment;

import app.activity.DocDetailActivity;
import app.activity.FileListActivity;
import app.activity.PreviewRouter;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.NativeAdView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrorix.recovery.R;
import com.obrorix.recovery.adaptor.FolderClassifyAdapter;
import com.obrorix.recovery.adaptor.MediaItemAdapter;
import com.obrorix.recovery.model.ScanFileModel;
import com.obrorix.recovery.myTool.FileClassifier;
import com.obrorix.recovery.popups.PopupPhotoPreview;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import app.dialog.DialogBuilder;

import java.io.File;
import java.util.List;

import ads.core.AdConfig;
import ads.core.AdData;
import ads.core.AdManager;
import ads.core.AdSlotConfig;

import app.media.FileOpener;
import app.media.ScanGrouper;

import app.callback.RestoreCallback;

public class ScanFragmentBase extends SupportBaseFragment implements RestoreCallback {

    public FolderClassifyAdapter folderAdapter;
    public MediaItemAdapter mediaAdapter;
    /**
     * Created only for grouped types; it stays null in the document and recent tabs, as does
     * folderAdapter, while mediaAdapter is null in the other tabs.
     */
    public ScanGrouper folderClassifier;
    /**
     * Set by the host through setScanListener; subclasses call it without a null check.
     */
    public ScanListener listener;

    public AdManager adManager;

    public NativeAdView bottomBanner;
    /**
     * Static, so every scan fragment shares one value, and each onCreate that finds a reward
     * config overwrites it.
     */
    public static AdData rewardAd;
    public AdData bottomAd, secondAd;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on the activity set in onAttach; showBanner depends on this having run.
        adManager = AdManager.getInstance(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Configs are read by slot index. A missing config leaves the matching field null, or, for
        // the static reward field, at whatever an earlier instance stored.
        AdSlotConfig.NativeAdConfig bottomAdConfig = AdConfig.getNativeAdItem(1);
        AdSlotConfig.AdSourceItem secondAdConfig = AdConfig.getInsertAdItem(2);
        AdSlotConfig.RewardAdItem rewardConfig = AdConfig.getRewardAdItem(0);
        if (bottomAdConfig != null) {
            bottomAd = new AdData(bottomAdConfig.getId(), bottomAdConfig.getName(), bottomAdConfig.getType());
        }
        if (secondAdConfig != null) {
            secondAd = new AdData(secondAdConfig.getId(), secondAdConfig.getName(), secondAdConfig.getType());
        }
        if (rewardConfig != null) {
            rewardAd = new AdData(rewardConfig.getId(), rewardConfig.getName(), rewardConfig.getType());
        }
    }

    public void setupList(RecyclerView recyclerView, String modelType) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // "documentMedia" and "recentMedia" get a flat list; any other type, including null, gets
        // grouped folders.
        if (TextUtils.equals(modelType, "documentMedia") || TextUtils.equals(modelType, "recentMedia")) {
            mediaAdapter = new MediaItemAdapter(R.layout.item_scan_media, activity);
            recyclerView.setAdapter(mediaAdapter);
        } else {
            folderClassifier = new ScanGrouper(modelType);
            folderAdapter = new FolderClassifyAdapter(R.layout.item_folder_classify, activity, folderClassifier);
            recyclerView.setAdapter(folderAdapter);
        }
        bindClickListeners(modelType);
    }

    public final void bindClickListeners(String modelType) {
        // 文件列表点击监听
        if (TextUtils.equals(modelType, "documentMedia") || TextUtils.equals(modelType, "recentMedia")) {
            mediaAdapter.setOnItemClickListener((adapter, view, position) ->
                    onMediaItemClick(adapter, view, position)
            );
            // Only the tvRecovery child view triggers the child click, which opens
            // DocDetailActivity for that item.
            mediaAdapter.addChildClickViewIds(R.id.tvRecovery);
            mediaAdapter.setOnItemChildClickListener((adapter, view, position) -> onMediaItemChildClick(adapter, view, position));
        }
        // 文件夹点击监听
        if (folderAdapter == null) return;
        // Reached only for grouped types; in the media tabs folderAdapter is null and the early
        // return above skips this.
        folderAdapter.setOnItemClickListener((adapter, view, position) -> {
            onFolderClick(modelType, adapter, view, position);
        });
    }


    @Override
    public void onTabSelected(int position) {}
    public void onTabChanged(int position) {

    }

    public void showBanner(NativeAdView nativeAdView) {
        this.bottomBanner = nativeAdView;
        // Shows the native ad in the given view under the "native_scan_bottom" label, then loads
        // secondAd and rewardAd.
        adManager.showNativeAd(activity, bottomBanner, bottomAd, "native_scan_bottom");
        adManager.loadAd(secondAd);
        adManager.loadAd(rewardAd);
    }

    private void onMediaItemClick(BaseQuickAdapter adapter, View view, int pos) {
        ScanFileModel modelItem = mediaAdapter.getItem(pos);
        File file = new File(modelItem.getModelPath());
        // Checks run in the order document, image, video, audio, and the first match wins; a file
        // that matches none does nothing. Video and audio both open through PreviewRouter with the
        // same flag.
        if (FileClassifier.isDocument(file)) {
            FileOpener.open(requireContext(), file);
        } else if (FileClassifier.isImage(file)) {
            // 图片展示
            showPreview(view, modelItem.getModelPath());
        } else if (FileClassifier.isVideo(file)) {
            // 视频直接播放
            PreviewRouter.open(activity, modelItem.getModelPath(), true);
        } else {
            if (FileClassifier.isAudio(file)) {// 音频直接播放
                PreviewRouter.open(activity, modelItem.getModelPath(), true);
            }
        }
    }


    private void onMediaItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        ScanFileModel modelItem = mediaAdapter.getItem(pos);
        DocDetailActivity.start(activity, modelItem);
    }


    private void onFolderClick(String modelType, BaseQuickAdapter adapter, View view, int pos) {
        String title = "";
        // Position 0 is always "all". The last position is "other" only when the grouper added an
        // other group. Any other position uses the parent folder name of its group's first file.
        // Example: with groups [all, A, B, other] and other added, a click at 2 gives B's parent
        // name and a click at 3 gives the other string.
        if (pos == 0) {
            title = StringUtils.getString(R.string.tv_all, null);
        } else if (pos == folderClassifier.getGroups().size() - 1 && folderClassifier.isOtherGroupAdded()) {
            title = StringUtils.getString(R.string.tv_other, null);
        } else {
            title = folderAdapter.getData().get(pos).get(0).getModelParentName();
        }
        // The clicked group's files go to FileListActivity together with the model type.
        List<ScanFileModel> list = folderAdapter.getItem(pos);
        FileListActivity.open(activity, title, list, modelType);
    }

    public void scheduleAddFile(ScanFileModel file) {
        // Sleeps 10 ms on the caller's thread for each file, which throttles how fast additions
        // are passed to addFileToList.
        SystemClock.sleep(10);
        // The adapter change is posted to the UI thread, since scheduleAddFile runs on whichever
        // thread delivers the scan callback.
        ThreadUtils.runOnUiThread(() -> addFileToList(file));
    }

    private void addFileToList(ScanFileModel file) {
        try {
            // Routes by the file's own type rather than the fragment's. For grouped types, every
            // file re-runs the grouper and replaces the whole folder list with its current groups.
            if (TextUtils.equals(file.getModelType(), "documentMedia") || TextUtils.equals(file.getModelType(), "recentMedia")) {
                mediaAdapter.addData(file);
            } else {
                folderClassifier.addFile(file);
                folderAdapter.setList(folderClassifier.getGroups());
            }
        } catch (Exception e) {
            // Exceptions are printed and dropped, so one failing addition does not stop later
            // ones.
            e.printStackTrace();
            e.getMessage();
        }
    }

    public final void showPreview(View view, String path) {

            PopupPhotoPreview previewPopup = new PopupPhotoPreview(requireContext());
            // Hides the recover control, uses the clicked item's ivFolder image as the source
            // view, and turns off saving. The popupInfo is then replaced with a fresh one from
            // DialogBuilder.PopupBuilder before the popup is shown.
            previewPopup.setRecoverGone(true);
            previewPopup
                    .setSingleSrcView((ImageView) view.findViewById(R.id.ivFolder), path)
                    .setXPopupImageLoader(new SmartGlideImageLoader())
                    .isShowSaveButton(false);

        previewPopup.popupInfo = new DialogBuilder.PopupBuilder(getContext()).popupInfo;
            previewPopup.show();


    }

    public void setScanListener(ScanListener listener) {
        this.listener = listener;
    }


    /**
     * Subclasses map scan progress to onSortChanged and the final count to onActionSelected; only
     * the photo tab maps path changes to onCategorySelected.
     */
    public interface ScanListener {

        void onCategorySelected(String category);

        void onSortChanged(int type);

        void onActionSelected(int count);
    }

}
