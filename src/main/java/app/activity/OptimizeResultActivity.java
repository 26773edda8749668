/*
 * Shows the outcome of one optimization run, chosen by the static resultType. The screen shows the
 * disk's free space and a title for the run type. For capacity, huge-file and duplicate-photo runs
 * it also shows the size freed. Building the view advances persistent counters in AppSettings for
 * that run type, and updateStatusViews then reads those same counters to mark each menu entry as
 * done or pending. Each optimization entry in the menu starts another flow and closes this screen,
 * so result screens do not pile up on the back stack.
 */
package app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.PathUtils;
import com.obrorix.recovery.R;
import com.obrorix.recovery.databinding.ActivityOptimizeResultBinding;

import app.clean.JunkSizeManager;
import app.media.DialogManager;

import util.FileSizeUtils;

import app.core.Analytics;
import app.core.AppSettings;

import static app.recovery.fragment.ManageFragment.ACTION_CAPACITY;
import static app.recovery.fragment.ManageFragment.ACTION_DUPLICATE_PHOTO;
import static app.recovery.fragment.ManageFragment.ACTION_HUGE_FILES;
import static app.recovery.fragment.ManageFragment.ACTION_MEMORY;
import static app.recovery.fragment.ManageFragment.ACTION_OPTIMIZE_ALL;

public class OptimizeResultActivity extends AppCompatActivity {

    // Set by the start methods and read when the result view is built
    public static int resultType;
    /**
     * Only startWithSize writes this; startWithResultType leaves the value from an earlier call in
     * place, and only the capacity, huge-file and duplicate-photo cases display it.
     */
    public static long freedSize;
    public ActivityOptimizeResultBinding binding;

    /**
     * startActivity only queues the launch, so the type written after it is in place by the time
     * the new screen's onCreate reads it.
     */
    public static void startWithResultType(Context context, int type) {
        Intent intent = new Intent(context, OptimizeResultActivity.class);
        context.startActivity(intent);
        resultType = type;
    }

    public static void startWithSize(Context context, int type, long size) {
        Intent intent = new Intent(context, OptimizeResultActivity.class);
        context.startActivity(intent);
        resultType = type;
        freedSize = size;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOptimizeResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        // The status bar was made transparent above, so the toolbar is pushed down by the status
        // bar height to keep it from sitting under it.
        ViewGroup.MarginLayoutParams toolbarParams = (ViewGroup.MarginLayoutParams) binding.toolBar.getLayoutParams();
        toolbarParams.topMargin = BarUtils.getStatusBarHeight();
        binding.toolBar.setLayoutParams(toolbarParams);
        // Needs the binding inflated and set first; it also binds the click listeners and
        // refreshes the menu status.
        updateResultView();
    }

    public final void bindClickListeners() {
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.includeCleanMenu.optimizeMemoryLayout.setOnClickListener(this::onOptimizeMemoryClick);
        binding.includeCleanMenu.optimizeCapacityLayout.setOnClickListener(this::onOptimizeCapacityClick);
        binding.includeCleanMenu.hugeFileLayout.setOnClickListener(this::onHugeFilesClick);
        binding.includeCleanMenu.duplicatePhotoLayout.setOnClickListener(this::onDuplicatePhotoClick);
        binding.includeCleanMenu.guideLayout.setOnClickListener(this::onRateClick);
    }

    public final void updateResultView() {
        // Free space is read each time the view is built, after the run has finished, so it
        // includes whatever the run released.
        binding.includeOptimizeDetails.availableSpaceSize.setText(FileSizeUtils.formatSize(FileUtils.getFsAvailableSize(PathUtils.getExternalStoragePath()), true));
        // A type that matches no case keeps the layout's default title and changes no counter, but
        // the listeners and status views below are still set up.
        switch (resultType) {
            case ACTION_MEMORY:
                binding.tvTitle.setText(StringUtils.getString(R.string.optimize_memory, null));
                binding.tvTitleDesc.setText(StringUtils.getString(R.string.optimize_complete, null));
                // The count is raised before the check, so the first memory run (count 0 to 1)
                // adds 6 to the stored percent, e.g. 70 becomes 76, and every later run (count 2
                // or more) sets it to 100.
                AppSettings.setCacheCount(1 + AppSettings.getCacheCount());
                if (AppSettings.getCacheCount() > 1) {
                    AppSettings.setCachePercent(100);
                } else {
                    AppSettings.setCachePercent(AppSettings.getCachePercent() + 6);
                }
                break;
            case ACTION_CAPACITY:
                binding.tvTitle.setText(StringUtils.getString(R.string.optimize_capacity, null));
                binding.includeOptimizeDetails.release.setVisibility(View.VISIBLE);
                binding.includeOptimizeDetails.releaseSize.setVisibility(View.VISIBLE);
                binding.includeOptimizeDetails.releaseSize.setText(FileSizeUtils.formatSize(freedSize, true));
                // Any count above zero makes updateStatusViews show the capacity entry as
                // complete.
                AppSettings.setCapacityCount(1 + AppSettings.getCapacityCount());
                break;
            case ACTION_HUGE_FILES:
                binding.tvTitle.setText(StringUtils.getString(R.string.huge_files, null));
                binding.includeOptimizeDetails.release.setVisibility(View.VISIBLE);
                binding.includeOptimizeDetails.releaseSize.setVisibility(View.VISIBLE);
                binding.includeOptimizeDetails.releaseSize.setText(FileSizeUtils.formatSize(freedSize, true));
                // Likewise for huge files: any count above zero swaps the entry's size text for
                // the success icon.
                AppSettings.setHugeFileCount(1 + AppSettings.getHugeFileCount());
                break;
            // This case raises no AppSettings counter, so the menu state shown afterwards is not
            // affected by it.
            case ACTION_DUPLICATE_PHOTO:
                binding.tvTitle.setText(StringUtils.getString(R.string.duplicate_photo, null));
                binding.includeOptimizeDetails.release.setVisibility(View.VISIBLE);
                binding.includeOptimizeDetails.releaseSize.setVisibility(View.VISIBLE);
                binding.includeOptimizeDetails.releaseSize.setText(FileSizeUtils.formatSize(freedSize, true));
                break;
            case ACTION_OPTIMIZE_ALL:
                binding.tvTitle.setText(StringUtils.getString(R.string.optimize_capacity, null));
                binding.tvTitleDesc.setText(StringUtils.getString(R.string.optimize_complete, null));
                // After a full run the stored junk size is reset to zero.
                JunkSizeManager.setJunkSize(0L, true);
                break;
        }
        bindClickListeners();
        // Runs after the switch so it sees the counters the switch just raised.
        updateStatusViews();
    }

    @SuppressLint("SetTextI18n")
    public final void updateStatusViews() {
        // One completed capacity run is enough to show 100% with the success icon; otherwise the
        // value shown is the used share of external storage.
        if (AppSettings.getCapacityCount() > 0) {
            binding.includeCleanMenu.capacityPercent.setText("100%");
            binding.includeCleanMenu.capacityPercent.setTextColor(Color.parseColor("#11AA66"));
            binding.includeCleanMenu.capacityStateIcon.setImageResource(R.drawable.n_ic_manage_success);
        } else {
            // total is a double so the division below is floating point; e.g. 32 GB free of 128 GB
            // gives 0.25 × 100 = 25, and 100 − 25 = 75% is shown.
            double totalSize = FileUtils.getFsTotalSize(PathUtils.getExternalStoragePath());
            int percent = (int) (FileUtils.getFsAvailableSize(PathUtils.getExternalStoragePath()) / totalSize * 100.0d);
            binding.includeCleanMenu.capacityPercent.setText((100 - percent) + "%");
            binding.includeCleanMenu.capacityPercent.setTextColor(Color.parseColor("#DF1E1E"));
            binding.includeCleanMenu.capacityStateIcon.setImageResource(R.drawable.n_ic_manage_warn);
        }
        if (AppSettings.getHugeFileCount() > 0) {
            binding.includeCleanMenu.hugeFileStateIcon.setVisibility(View.VISIBLE);
            binding.includeCleanMenu.hugeFileValue.setVisibility(View.GONE);
        } else {
            // The stored threshold is shown as a lower bound, a ">" followed by the formatted
            // size.
            binding.includeCleanMenu.hugeFileValue.setText(">" + FileSizeUtils.formatSize(AppSettings.getHugeFileValue(), false));
            binding.includeCleanMenu.hugeFileStateIcon.setVisibility(View.GONE);
        }
        // Only exactly 100 counts as done and returns early; any other stored value is shown with
        // the warning icon and its own number.
        if (AppSettings.getCachePercent() == 100) {
            binding.includeCleanMenu.cacheStateIcon.setImageResource(R.drawable.n_ic_manage_success);
            binding.includeCleanMenu.cachePercent.setText("100%");
            binding.includeCleanMenu.cachePercent.setTextColor(Color.parseColor("#11AA66"));
            return;
        }
        binding.includeCleanMenu.cacheStateIcon.setImageResource(R.drawable.n_ic_manage_warn);
        binding.includeCleanMenu.cachePercent.setText(AppSettings.getCachePercent() + "%");
        binding.includeCleanMenu.cachePercent.setTextColor(Color.parseColor("#DF1E1E"));
    }

    /**
     * Each optimization handler logs a click event tagged with the result page, starts the next
     * flow and finishes this screen; memory goes straight to OptimizingActivity while the other
     * three start a scan first.
     */
    private void onOptimizeMemoryClick(View v) {
        Analytics.getInstance().logEventWithParam("Click", "CleanResultPage", "OptimizeMemory");
        OptimizingActivity.launch(this, ACTION_MEMORY);
        finish();
    }

    private void onOptimizeCapacityClick(View v) {
        Analytics.getInstance().logEventWithParam("Click", "CleanResultPage", "OptimizeCapacity");
        OptimizeScanActivity.startScan(this, ACTION_CAPACITY);
        finish();
    }

    private void onHugeFilesClick(View v) {
        Analytics.getInstance().logEventWithParam("Click", "CleanResultPage", "OptimizeHugeFiles");
        OptimizeScanActivity.startScan(this, ACTION_HUGE_FILES);
        finish();
    }

    private void onDuplicatePhotoClick(View v) {
        Analytics.getInstance().logEventWithParam("Click", "CleanResultPage", "OptimizeDuplicatePhoto");
        OptimizeScanActivity.startScan(this, ACTION_DUPLICATE_PHOTO);
        finish();
    }

    /**
     * Unlike the other entries, the rate entry opens a dialog and keeps this screen open.
     */
    private void onRateClick(View v) {
        DialogManager.getInstance().showRateDialog(this, false, false);
    }
}
