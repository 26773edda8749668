/*
 * Runs one of three storage scans, chosen by the static scanType, and lets the user pick results
 * to delete. onCreate builds the adapter for that type, sets the title and icon, starts
 * FileScanner with this activity as its listener and preloads an insert ad. The scanner reports
 * back through onScanning, onFileFound and onComplete. Found files go into the category lists or
 * hugeFiles, and onComplete posts the result display to the UI thread. Each selection change
 * rebuilds selectedFiles and selectedSize in updateSelectedSize, which the top view passes to
 * PopupManageDelete. While scanning is true, the top view and back button stop the scan instead.
 */
package app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import decoration.SpaceItemDecoration;

import app.dialog.DialogBuilder;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.obrorix.recovery.R;
import com.obrorix.recovery.adaptor.ManageNodeAdapter;
import com.obrorix.recovery.adaptor.manage.DuplicatePhotoAdapter;
import com.obrorix.recovery.adaptor.manage.HugeFileAdapter;
import com.obrorix.recovery.databinding.ActivityOptimizeScanBinding;
import com.obrorix.recovery.model.GroupPhotoModel;
import com.obrorix.recovery.model.ManageRootNode;
import com.obrorix.recovery.model.ManageScanFile;
import com.obrorix.recovery.myTool.FileClassifier;
import com.obrorix.recovery.popups.PopupManageDelete;
import com.lxj.xpopup.core.BasePopupView;

import app.clean.FileScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ads.core.AdConfig;
import ads.core.AdData;
import ads.core.AdManager;
import ads.core.AdSlotConfig;

import util.FileSizeUtils;

import static app.recovery.fragment.ManageFragment.ACTION_CAPACITY;
import static app.recovery.fragment.ManageFragment.ACTION_DUPLICATE_PHOTO;
import static app.recovery.fragment.ManageFragment.ACTION_HUGE_FILES;

/**
 * Acting as both listeners routes scanner callbacks and the capacity view's root and child taps
 * into this one class, which owns all selection state.
 */
public class OptimizeScanActivity extends AppCompatActivity implements FileScanner.ScanListener, ManageNodeAdapter.ManageNodeListener
{

    // --- آداپترها ---
    public ManageNodeAdapter nodeAdapter;
    /**
     * initAdapters creates only the adapter matching scanType and leaves the other two null, so
     * each is used only inside branches for its own scan type.
     */
    public HugeFileAdapter hugeFileAdapter;
    public DuplicatePhotoAdapter duplicatePhotoAdapter;
    /**
     * The order of these titles is relied on elsewhere. Index 1 is the cache category, matched by
     * title in onRootClick and read as rootNodes.get(1) for its cache size.
     */
    public static final String[] categoryNames = {
            StringUtils.getString(R.string.apk_doc, null),
            StringUtils.getString(R.string.sys_cache, null),
            StringUtils.getString(R.string.download_file, null)
    };
    // --- بایندینگ ---
    public ActivityOptimizeScanBinding binding;

    // --- حالت اسکن ---
    public static int scanType;
    /**
     * Incremented once per path reported by onScanning and set back to zero in onComplete.
     */
    public int scannedCount = 0;
    /**
     * True from creation until onComplete. It decides whether the top view and back button stop
     * the scan or act on the results, and whether showScanningPath shows a path or the completion
     * text.
     */
    public boolean scanning = true;

    // --- فایل‌ها و حجم‌ها ---
    public final List<BaseNode> rootNodes = new ArrayList<>();
    /**
     * These child lists are shared by reference with the ManageRootNode objects built in
     * initAdapters and resetRootNodes. onFileFound fills apkFiles and downloadFiles. The cache
     * root's size is read through getCacheSize rather than from its list.
     */
    public final List<BaseNode> apkFiles = new ArrayList<>();
    public final List<BaseNode> cacheFiles = new ArrayList<>();
    public final List<BaseNode> downloadFiles = new ArrayList<>();

    /**
     * Mirrors the cache root's all-select state from onRootClick. When true, updateSelectedSize
     * adds that root's cache size to the total, and the delete popup receives it as its cache
     * flag.
     */
    public boolean cacheSelected = false;
    /**
     * Both are rewritten on every updateSelectedSize call. selectedSize stays 0 until the first
     * selection change, so until then showDeletePopup shows the please-select toast instead of the
     * popup.
     */
    public long selectedSize;
    public List<ManageScanFile> selectedFiles;

    /**
     * Filled in discovery order during the scan and sorted largest first in showScanResult before
     * it is shown.
     */
    public final List<ManageScanFile> hugeFiles = new ArrayList<>();

    /**
     * Holds header and photo rows in one flat list. groupIndex is pre-incremented before each
     * header, so group titles are numbered 1, 2, 3 and so on.
     */
    public final List<GroupPhotoModel> photoGroups = new ArrayList<>();
    public int groupIndex = 0;

    // --- تبلیغات ---
    public AdSlotConfig.AdSourceItem adSlot;
    /**
     * Set when the back ad is shown. showCompletedAd checks it so that no completion ad follows a
     * back ad.
     */
    public boolean adShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityOptimizeScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Order matters here: bindListeners ends by starting the scan, and the result display
        // later uses the adapter and root nodes that initAdapters creates.
        initAdapters();
        bindListeners();
        preloadAd();
    }

    public final void initAdapters()
    {

        // Slot 1 of the insert-ad config, kept for the back and completion ads. When it is null,
        // back finishes at once and no completion ad is requested.
        adSlot = AdConfig.getInsertAdItem(1);
        switch (scanType)
        {
            case ACTION_CAPACITY:
            {
                nodeAdapter = new ManageNodeAdapter();
                // These first roots wrap the still-empty lists so the three categories are visible
                // while the scan runs.
                rootNodes.add(new ManageRootNode(this, apkFiles, categoryNames[0], true));
                rootNodes.add(new ManageRootNode(this, cacheFiles, categoryNames[1], true));
                rootNodes.add(new ManageRootNode(this, downloadFiles, categoryNames[2], true));
                nodeAdapter.addData(rootNodes);
                binding.rvScanResult.setAdapter(nodeAdapter);
                break;
            }

            case ACTION_HUGE_FILES:
            {
                hugeFileAdapter = new HugeFileAdapter();
                // hugeFiles is still empty here. showScanResult later passes the sorted list
                // through setList.
                hugeFileAdapter.addData(hugeFiles);
                binding.rvScanResult.setAdapter(hugeFileAdapter);
                // Adds 15 dp of spacing between huge-file rows, converted to pixels for the
                // current screen density.
                binding.rvScanResult.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(15)));
                break;
            }

            case ACTION_DUPLICATE_PHOTO:
            {
                // The adapter is built over photoGroups, which stays empty until showScanResult
                // fills it and calls setList.
                duplicatePhotoAdapter = new DuplicatePhotoAdapter(photoGroups);
                binding.rvScanResult.setAdapter(duplicatePhotoAdapter);
                break;
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindListeners()
    {

        // The back arrow goes through onBackPressed so that the stop-scan and back-ad logic also
        // applies to it.
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        // Press feedback and click handling are separate listeners on the same view. scaleOnTouch
        // returns false, so the click still reaches showDeletePopup.
        binding.topView.setOnTouchListener((v, e) -> scaleOnTouch(v, e));
        binding.topView.setOnClickListener(v -> showDeletePopup());
        switch (scanType)
        {
            case ACTION_CAPACITY:
            {
                binding.tvTitle.setText(StringUtils.getString(R.string.optimize_capacity, null));
                binding.ivStateIcon.setImageResource(R.drawable.n_ic_manage_scan_capacity);
                break;
            }
            case ACTION_HUGE_FILES:
            {
                binding.tvTitle.setText(StringUtils.getString(R.string.huge_files, null));
                binding.ivStateIcon.setImageResource(R.drawable.n_ic_manage_scan_huge_file);
                // Huge-file and duplicate scans hide the list behind a loading view until
                // showScanResult. The capacity scan keeps its list visible so the empty categories
                // show during the scan.
                binding.rvLoadingView.setVisibility(View.VISIBLE);
                binding.rvScanResult.setVisibility(View.GONE);
                break;
            }
            case ACTION_DUPLICATE_PHOTO:
            {
                binding.tvTitle.setText(StringUtils.getString(R.string.duplicate_photo, null));
                binding.ivStateIcon.setImageResource(R.drawable.n_ic_manage_scan_duplicate_photo);
                binding.rvLoadingView.setVisibility(View.VISIBLE);
                binding.rvScanResult.setVisibility(View.GONE);
                break;
            }
        }
        // The scan starts only after the title, icon and visibility for scanType are set.
        startScanning();
    }

    public final void preloadAd()
    {
        // Loads the slot-1 insert ad ahead of time so that a later showInsertAd call for the same
        // slot can find it ready.
        AdSlotConfig.AdSourceItem item = AdConfig.getInsertAdItem(1);
        if (item != null)
        {
            AdData data = new AdData(item.getId(), item.getName(), item.getType());
            AdManager.getInstance(this).loadAd(data);
        }
    }

    // --- شروع اسکن ---
    public final void startScanning()
    {
        // --- Start scanning ---
        FileScanner.getInstance(this).setListener(this);
        // The scanner is a shared instance fetched by getInstance. The listener is set before
        // startScan so that callbacks from this scan reach this activity.
        FileScanner.getInstance(this).startScan(scanType);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onComplete()
    {
        // Clearing scanning before posting the result means any showScanningPath still queued
        // shows the completion text rather than a stale path. It also switches the top view and
        // back button to their post-scan behaviour.
        scannedCount = 0;
        scanning = false;
        // The view changes are posted through ThreadUtils.runOnUiThread, so they run on the main
        // thread whichever thread calls onComplete.
        ThreadUtils.runOnUiThread(this::showScanResult);

    }

    @Override
    public void onFileFound(ManageScanFile file)
    {
        switch (scanType)
        {
            case ACTION_CAPACITY:
            {
                try
                {
                    // FileClassifier places each found file in either apkFiles or downloadFiles.
                    // If classifying throws, the file is dropped from both lists. Duplicate-photo
                    // scans add nothing here, because their groups are read from the scanner at
                    // completion.
                    if (FileClassifier.isApkDoc(new File(file.getModelPath())))
                    {
                        apkFiles.add(file);
                    } else
                    {
                        downloadFiles.add(file);
                    }
                } catch (Exception ignored)
                {
                }
                break;
            }

            case ACTION_HUGE_FILES:
            {
                hugeFiles.add(file);
                break;
            }
        }
    }

    @Override
    public void onScanning(File file)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(++scannedCount).append("---").append(file.getAbsolutePath());
        // The counter is bumped on the calling thread, while the path text is set on the UI
        // thread.
        ThreadUtils.runOnUiThread(() -> showScanningPath(file));
    }

    /**
     * Arguments are compared in reverse so that sorting puts larger files first. For a of 10 bytes
     * and b of 500 bytes, the method returns 1, so the 500-byte file comes ahead.
     */
    public static int compareBySize(ManageScanFile a, ManageScanFile b)
    {
        return Long.compare(b.getModelSize(), a.getModelSize());
    }

    private void showScanResult()
    {
        // The completion ad and the shared done-state views are applied for every scan type before
        // the per-type result view is built.
        showCompletedAd();
        binding.tvPath.setText(StringUtils.getString(R.string.scan_complete, null));
        binding.ivStateIcon.setImageResource(R.drawable.n_ic_manage_scan_capacity_done);
        binding.lottieTop.cancelAnimation();
        binding.tvCapacityNum.setVisibility(View.VISIBLE);

        switch (scanType)
        {
            case ACTION_CAPACITY:
            {
                // The nodes are rebuilt with false so they reflect the lists that are now filled,
                // then tapping a root expands or collapses it.
                resetRootNodes();
                nodeAdapter.showFullSpan();
                break;
            }

            case ACTION_HUGE_FILES:
            {
                binding.rvLoadingView.setVisibility(View.GONE);
                if (hugeFiles.isEmpty())
                {
                    binding.tvEmptyDuplicate.setText(StringUtils.getString(R.string.desc_manage_scan_empty, StringUtils.getString(R.string.huge_files, null)));
                    binding.tvEmptyDuplicate.setVisibility(View.VISIBLE);
                } else
                {
                    binding.rvScanResult.setVisibility(View.VISIBLE);
                    // Sorting happens only once, after the scan, because files arrive in discovery
                    // order.
                    hugeFiles.sort((a, b) -> compareBySize(a, b));
                    hugeFileAdapter.setList(hugeFiles);
                    binding.allSelectView.setVisibility(View.VISIBLE);
                    // The item and select-all listeners are attached only when files were found,
                    // so an empty huge-file scan leaves them unset.
                    bindHugeListeners();
                }
                break;
            }

            case ACTION_DUPLICATE_PHOTO:
            {
                binding.rvLoadingView.setVisibility(View.GONE);
                binding.rvScanResult.setVisibility(View.VISIBLE);
                // Duplicate groups come from the scanner as a whole after completion rather than
                // one by one through onFileFound.
                List<List<ManageScanFile>> ls = FileScanner.getInstance(this).getDuplicateGroups();
                if (ls.isEmpty())
                {
                    binding.tvEmptyDuplicate.setText(StringUtils.getString(R.string.desc_manage_scan_empty, StringUtils.getString(R.string.duplicate_photo, null)));
                    binding.tvEmptyDuplicate.setVisibility(View.VISIBLE);
                } else
                {
                    // آماده‌سازی داده‌ها برای آداپتر
                    for (List<ManageScanFile> list : ls)
                    {
                        // Each group is flattened into one header row followed by one row per
                        // photo. updateSelectedSize relies on getItemType() == TYPE_PHOTO to pick out the
                        // photo rows.
                        photoGroups.add(new GroupPhotoModel(StringUtils.getString(R.string.group_s, ++groupIndex)));
                        for (ManageScanFile model : list)
                        {
                            photoGroups.add(new GroupPhotoModel(model));
                        }
                    }
                }
                // setList and bindPhotoClick run even when no groups were found. That leaves an
                // empty, visible list behind the empty-state text.
                duplicatePhotoAdapter.setList(photoGroups);
                bindPhotoClick();

                break;
            }
        }
    }

    /**
     * Besides rebuilding the roots, this is the only place the node listener is attached. Root and
     * child taps therefore reach onRootClick and onChildClick only after results are shown.
     */
    public final void resetRootNodes()
    {
        rootNodes.clear();
        rootNodes.add(new ManageRootNode(this, apkFiles, categoryNames[0], false));
        rootNodes.add(new ManageRootNode(this, cacheFiles, categoryNames[1], false));
        rootNodes.add(new ManageRootNode(this, downloadFiles, categoryNames[2], false));
        nodeAdapter.setList(rootNodes);
        nodeAdapter.setListener(this);
    }

    /**
     * Event from ManageNodeAdapter when a child is clicked
     **/
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onChildClick(int rootPosition)
    {
        // A position of -1 is ignored. Otherwise the root's all-select flag is recomputed from its
        // children before the redraw and the new total.
        if (rootPosition == -1)
        {
            return;
        }
        updateNodeSelection(rootPosition);
        nodeAdapter.notifyDataSetChanged();
        updateSelectedSize();
    }

    /**
     * Event from ManageNodeAdapter when a root is checked/unchecked
     **/
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onRootClick(ManageRootNode rootNode)
    {

        // The cache root is recognised by its title. Its state only sets cacheSelected, because
        // its size comes from getCacheSize rather than from children. Every other root pushes its
        // new all-select state down to each ManageScanFile child.
        if (rootNode.getTitle().equals(categoryNames[1]))
        {
            cacheSelected = rootNode.isAllSelect();
        } else if (rootNode.isAllSelect() && rootNode.getChildNode() != null)
        {
            for (BaseNode node : rootNode.getChildNode())
            {
                if (node instanceof ManageScanFile)
                {
                    ((ManageScanFile) node).setSelected(true);
                }
            }
        } else if (!rootNode.isAllSelect() && rootNode.getChildNode() != null)
        {
            for (BaseNode node : rootNode.getChildNode())
            {
                if (node instanceof ManageScanFile)
                {
                    ((ManageScanFile) node).setSelected(false);
                }
            }
        }
        nodeAdapter.notifyDataSetChanged();
        updateSelectedSize();
    }

    public final void updateNodeSelection(int rootPosition)
    {
        ManageRootNode root = (ManageRootNode) nodeAdapter.getItem(rootPosition);
        if (root.getChildNode() == null) return;

        int total = root.getChildNode().size();
        int selected = 0;

        for (BaseNode child : root.getChildNode())
        {
            if (child instanceof ManageScanFile && ((ManageScanFile) child).isSelected())
            {
                selected++;
            }
        }
        // A root is all-selected only when every child is selected. With 3 children and 2
        // selected, 2 == 3 is false and the flag is cleared. An empty child list gives 0 == 0,
        // which marks the root all-selected.
        root.setAllSelect(selected == total);
    }

    public final void updateSelectedSize()
    {
        // The selection is rebuilt from the current flags on every call instead of being adjusted
        // step by step, so repeated or out-of-order taps cannot skew it.
        selectedFiles = new ArrayList<>();
        switch (scanType)
        {
            case ACTION_CAPACITY:
            {
                // Capacity mode walks apkFiles and downloadFiles, casting each node to
                // ManageScanFile. The cache is counted separately through cacheSelected.
                for (BaseNode node : apkFiles)
                {
                    if (((ManageScanFile) node).isSelected())
                    {
                        selectedFiles.add((ManageScanFile) node);
                    }
                }

                for (BaseNode node : downloadFiles)
                {
                    if (((ManageScanFile) node).isSelected())
                    {
                        selectedFiles.add((ManageScanFile) node);
                    }
                }
                break;
            }

            case ACTION_HUGE_FILES:
            {
                for (ManageScanFile file : hugeFiles)
                {
                    if (file.isSelected())
                    {
                        selectedFiles.add(file);
                    }
                }
                break;
            }

            case ACTION_DUPLICATE_PHOTO:
            {
                for (GroupPhotoModel model : photoGroups)
                {
                    // Header rows carry no file and are skipped by their item type.
                    if (model.getItemType() == GroupPhotoModel.TYPE_PHOTO)
                    {
                        ManageScanFile file = model.getScanFile();
                        if (file.isSelected())
                        {
                            selectedFiles.add(file);
                        }
                    }
                }
                break;
            }
        }

        // Sums the selected files. For example, files of 1,000 and 2,500 bytes give 3,500, plus
        // the cache root's getCacheSize when cacheSelected is set.
        selectedSize = 0L;
        for (ManageScanFile file : selectedFiles)
        {
            selectedSize += file.getModelSize();
        }

        if (cacheSelected)
        {
            selectedSize += ((ManageRootNode) rootNodes.get(1)).getCacheSize();
        }
        // A zero total is shown as the literal 0.00B. Any other total is formatted by
        // FileSizeUtils.formatSize.
        binding.tvCapacityNum.setText(selectedSize == 0 ? "0.00B" : FileSizeUtils.formatSize(selectedSize, false));
    }


    private void showScanningPath(File file)
    {
        // Because it checks scanning when it runs, an update posted just before completion shows
        // the completion text instead of the path.
        binding.tvPath.setText(scanning ? file.getAbsolutePath() : StringUtils.getString(R.string.scan_complete, null));
    }

    private void onBackClicked(View v)
    {
        onBackPressed();
    }

    /**
     * Shrinks the view to 95% on press and restores full size on release or cancel. Returning
     * false leaves the event unconsumed so click handling still runs.
     */
    public static boolean scaleOnTouch(View view, MotionEvent event)
    {

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                view.setScaleX(0.95F);
                view.setScaleY(0.95F);
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            {
                view.setScaleX(1.0F);
                view.setScaleY(1.0F);

                break;
            }
        }
        return false;
    }

    private void onDeleteClick(View v)
    {
        showDeletePopup();
    }

    //=============HUGE FILE ACTIONS====================
    @SuppressLint("NotifyDataSetChanged")
    public final void bindHugeListeners()
    {
        hugeFileAdapter.setOnItemClickListener((adapter, view, position) -> onHugeFileItemClick(adapter, view, position));
        binding.ivAllSelect.setOnClickListener(this::onSelectAllClick);
    }

    private void onHugeFileItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position)
    {
        // Toggles one file and redraws only its row. It then recounts the selected files so the
        // select-all icon is on only when every file is selected; for example, 4 of 5 selected
        // leaves it off.
        ManageScanFile file = (ManageScanFile) adapter.getData().get(position);
        file.setSelected(!file.isSelected());
        hugeFileAdapter.notifyItemChanged(position);
        updateSelectedSize();
        int count = 0;
        for (ManageScanFile modelFile : hugeFiles)
        {
            if (modelFile.isSelected())
            {
                count++;
            }
        }
        binding.ivAllSelect.setSelected(count == hugeFiles.size());

    }

    private void onSelectAllClick(View view)
    {
        // The icon's state is flipped first and then copied to every file, so the icon decides
        // what a select-all tap does.
        binding.ivAllSelect.setSelected(!binding.ivAllSelect.isSelected());
        if (binding.ivAllSelect.isSelected())
        {
            for (ManageScanFile modelFile : hugeFiles)
            {
                modelFile.setSelected(true);
            }
        } else
        {
            for (ManageScanFile modelFile : hugeFiles)
            {
                modelFile.setSelected(false);
            }
        }
        // A full redraw is used because every row may have changed.
        hugeFileAdapter.notifyDataSetChanged();
        updateSelectedSize();
    }
    //=============HUGE FILE ACTIONS====================

    //=============DUPLICATE PHOTO ACTIONS====================


    private void onPhotoItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position)
    {
        GroupPhotoModel modelFile = (GroupPhotoModel) adapter.getData().get(position);
        // Header rows ignore taps. Only photo rows toggle their file's selection and update the
        // total.
        if (modelFile.getItemType() == GroupPhotoModel.TYPE_PHOTO)
        {
            ManageScanFile f = modelFile.getScanFile();
            f.setSelected(!f.isSelected());
            duplicatePhotoAdapter.notifyItemChanged(position);
            updateSelectedSize();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void bindPhotoClick()
    {
        duplicatePhotoAdapter.setOnItemClickListener((adapter, view, position) -> onPhotoItemClick(adapter, view, position));
    }
    //===============DUPLICATE PHOTO ACTIONS==============================

    public final void showDeletePopup()
    {
        // During a scan the top view calls stopScan with false, while the back button passes true.
        // After the scan, the popup receives the list, cache flag and total from the last
        // updateSelectedSize call.
        if (scanning)
        {
            FileScanner.getInstance(this).stopScan(false);
        } else
        {
            if (selectedSize == 0)
            {
                ToastUtils.showShort(StringUtils.getString(R.string.please_select, null));
            } else
            {
                DialogBuilder.PopupBuilder builder = new DialogBuilder.PopupBuilder(this);
                BasePopupView popup = new PopupManageDelete(this, scanType, selectedFiles, cacheSelected, selectedSize);
                // The popup takes its display settings from the popupInfo of a newly built
                // PopupBuilder.
                popup.popupInfo = builder.popupInfo;
                popup.show();
            }
        }
    }

    @Override
    public void onBackPressed()
    {

        // While scanning, back stops the scan and leaves through showBackAd. After the scan, back
        // simply finishes.
        if (scanning)
        {
            FileScanner.getInstance(this).stopScan(true);
            showBackAd();
        } else
        {
            finish();
        }
    }

    public final void showBackAd()
    {
        String scene = "";
        switch (scanType)
        {
            case ACTION_CAPACITY:
            {
                scene = "insert_optimize_scan_back_capacity";
                break;
            }
            case ACTION_HUGE_FILES:
            {
                scene = "insert_optimize_scan_back_huge_file";
                break;
            }
            case ACTION_DUPLICATE_PHOTO:
            {
                scene = "insert_optimize_scan_back_duplicate_photo";
                break;
            }

        }
        if (adSlot != null)
        {
            AdData data = new AdData(adSlot.getId(), adSlot.getName(), adSlot.getType());
            // showInsertAd reports whether the ad was shown. When it returns false, the activity
            // finishes here; otherwise finishing waits for onAdClosed.
            boolean shown = AdManager.getInstance(this).showInsertAd(this, data, new AdManager.InsertAdListener()
            {
                @Override
                public void onAdShown(AdData ad)
                {
                    adShown = true;
                }

                @Override
                public void onAdClosed(AdData ad)
                {
                    finish();
                }
            }, scene);
            if (!shown)
            {
                finish();
            }
        } else
        {
            finish();
        }
    }

    public final void showCompletedAd()
    {
        String scene = "";

        switch (scanType)
        {
            case ACTION_CAPACITY:
            {
                scene = "insert_optimize_scan_completed_capacity";
                break;
            }
            case ACTION_HUGE_FILES:
            {
                scene = "insert_optimize_scan_completed_huge_file";
                break;
            }
            case ACTION_DUPLICATE_PHOTO:
            {
                scene = "insert_optimize_scan_completed_duplicate_photo";
                break;
            }

        }
        if (adSlot != null)
        {
            // The completion ad is skipped when a back ad was already shown. Its null listener
            // means nothing follows its closing.
            if (!adShown)
            {
                AdData data = new AdData(adSlot.getId(), adSlot.getName(), adSlot.getType());
                AdManager.getInstance(this).showInsertAd(this, data, null, scene);
            }
        }

    }

    /**
     * Stores the chosen scan in the static scanType, which initAdapters, bindListeners and the
     * scan callbacks read.
     */
    public static void startScan(Context context, int type)
    {
        context.startActivity(new Intent(context, OptimizeScanActivity.class));
        OptimizeScanActivity.scanType = type;
    }
}
