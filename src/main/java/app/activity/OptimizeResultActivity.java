package app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.e0_2;
import com.blankj.utilcode.util.h_2;
import com.blankj.utilcode.util.t1_2;
import com.blankj.utilcode.util.y0_2;
import com.obrorix.recovery.R;
import com.obrorix.recovery.databinding.ActivityOptimizeResultBinding;

import app.clean.JunkSizeManager;
import app.media.DialogManager;

import utils.FileSizeUtils;

import core.Analytics;
import core.AppSettings;

/**
 * Result screen shown after an optimize or scan step; resultType selects the title, the counters
 * it bumps and whether a freed size row is shown.
 */
public class OptimizeResultActivity extends AppCompatActivity {

    // Set by the start methods and read when the result view is built
    public static int resultType;
    public static long freedSize;
    public ActivityOptimizeResultBinding binding;

    /**
     * The static fields are written after startActivity returns, which works because onCreate runs
     * on a later main-thread pass; a second call before that screen is built overwrites the first
     * type.
     */
    public static void startWithResultType(Context context, int type) {
        Intent intent = new Intent(context, OptimizeResultActivity.class);
        context.startActivity(intent);
        resultType = type;
    }

    /**
     * Same ordering as startWithResultType; freedSize keeps its last value for types that do not
     * set it.
     */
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
        h_2.U(this);
        h_2.L(this, true);
        ViewGroup.MarginLayoutParams toolbarParams = (ViewGroup.MarginLayoutParams) binding.toolBar.getLayoutParams();
        toolbarParams.topMargin = h_2.k();
        binding.toolBar.setLayoutParams(toolbarParams);
        updateResultView();
    }

    public final void bindClickListeners() {
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.includeCleanMenu.llOptimizeMemory.setOnClickListener(this::onOptimizeMemoryClick);
        binding.includeCleanMenu.llOptimizeCapacity.setOnClickListener(this::onOptimizeCapacityClick);
        binding.includeCleanMenu.llHugeFiles.setOnClickListener(this::onHugeFilesClick);
        binding.includeCleanMenu.llDuplicatePhoto.setOnClickListener(this::onDuplicatePhotoClick);
        binding.includeCleanMenu.llRate.setOnClickListener(this::onRateClick);
    }

    /**
     * Cases 1, 2, 3 and 5 write to AppSettings, so every time this view is built again the
     * matching counter or percent changes again; type 4 only displays, and any other type leaves
     * the default title.
     */
    public final void updateResultView() {
        binding.includeOptimizeDetails.tvTotalSize.setText(FileSizeUtils.formatSize(e0_2.W(y0_2.D()), true));
        switch (resultType) {
            case 1:
                binding.tvTitle.setText(t1_2.e(R.string.optimize_memory, null));
                binding.tvTitleDesc.setText(t1_2.e(R.string.optimize_complete, null));
                AppSettings.setMemoryCount(1 + AppSettings.getMemoryCount());
                // The count was just incremented, so only the first memory run adds 6 to the
                // stored percent; every later run sets it to 100.
                if (AppSettings.getMemoryCount() > 1) {
                    AppSettings.setMemoryPercent(100);
                } else {
                    AppSettings.setMemoryPercent(AppSettings.getMemoryPercent() + 6);
                }
                break;
            case 2:
                binding.tvTitle.setText(t1_2.e(R.string.optimize_capacity, null));
                binding.includeOptimizeDetails.llFreedSize.setVisibility(0);
                binding.includeOptimizeDetails.tvFreedSize.setText(FileSizeUtils.formatSize(freedSize, true));
                AppSettings.setCapacityCount(1 + AppSettings.getCapacityCount());
                break;
            case 3:
                binding.tvTitle.setText(t1_2.e(R.string.huge_files, null));
                binding.includeOptimizeDetails.llFreedSize.setVisibility(0);
                binding.includeOptimizeDetails.tvFreedSize.setText(FileSizeUtils.formatSize(freedSize, true));
                AppSettings.setHugeFileCount(1 + AppSettings.getHugeFileCount());
                break;
            case 4:
                binding.tvTitle.setText(t1_2.e(R.string.duplicate_photo, null));
                binding.includeOptimizeDetails.llFreedSize.setVisibility(0);
                binding.includeOptimizeDetails.tvFreedSize.setText(FileSizeUtils.formatSize(freedSize, true));
                break;
            case 5:
                binding.tvTitle.setText(t1_2.e(R.string.optimize_capacity, null));
                binding.tvTitleDesc.setText(t1_2.e(R.string.optimize_complete, null));
                // Type 5 resets the junk size to zero but does not touch the capacity count.
                JunkSizeManager.setJunkSize(0L, true);
                break;
        }
        // Listeners are bound after the switch so the status views below read the counters already
        // updated for this result.
        bindClickListeners();
        updateStatusViews();
    }

    @SuppressLint("SetTextI18n")
    public final void updateStatusViews() {
        // Any capacity run at all shows 100%; otherwise the value is derived from the two storage
        // figures below.
        if (AppSettings.getCapacityCount() > 0) {
            binding.includeCleanMenu.tvStatusPercent.setText("100%");
            binding.includeCleanMenu.tvStatusPercent.setTextColor(Color.parseColor("#11AA66"));
            binding.includeCleanMenu.ivStatus.setImageResource(R.drawable.n_ic_manage_success);
        } else {
            double totalSize = e0_2.X(y0_2.D());
            // Integer truncation: with 30 over 120 the ratio is 25, so 75% is shown. A zero total
            // gives an infinite or NaN double, which the int cast turns into a clamped value.
            int percent = (int) (e0_2.W(y0_2.D()) / totalSize * 100.0d);
            binding.includeCleanMenu.tvStatusPercent.setText((100 - percent) + "%");
            binding.includeCleanMenu.tvStatusPercent.setTextColor(Color.parseColor("#DF1E1E"));
            binding.includeCleanMenu.ivStatus.setImageResource(R.drawable.n_ic_manage_warn);
        }
        if (AppSettings.getHugeFileCount() > 0) {
            binding.includeCleanMenu.ivHugeFilesDone.setVisibility(0);
            binding.includeCleanMenu.tvHugeFilesSize.setVisibility(8);
        } else {
            binding.includeCleanMenu.tvHugeFilesSize.setText(">" + FileSizeUtils.formatSize(AppSettings.getFreedSize(), false));
            binding.includeCleanMenu.ivHugeFilesDone.setVisibility(8);
        }
        // Only an exact 100 counts as done; the early return skips the warning styling below.
        if (AppSettings.getMemoryPercent() == 100) {
            binding.includeCleanMenu.ivMemoryStatus.setImageResource(R.drawable.n_ic_manage_success);
            binding.includeCleanMenu.tvMemoryPercent.setText("100%");
            binding.includeCleanMenu.tvMemoryPercent.setTextColor(Color.parseColor("#11AA66"));
            return;
        }
        binding.includeCleanMenu.ivMemoryStatus.setImageResource(R.drawable.n_ic_manage_warn);
        binding.includeCleanMenu.tvMemoryPercent.setText(AppSettings.getMemoryPercent() + "%");
        binding.includeCleanMenu.tvMemoryPercent.setTextColor(Color.parseColor("#DF1E1E"));
    }

    private void onOptimizeMemoryClick(View v) {
        Analytics.getInstance().logEvent("Click", "CleanResultPage", "OptimizeMemory");
        // Each menu entry starts its own flow and closes this screen, so returning from it does
        // not come back here.
        OptimizingActivity.launch(this, 1);
        finish();
    }

    private void onOptimizeCapacityClick(View v) {
        Analytics.getInstance().logEvent("Click", "CleanResultPage", "OptimizeCapacity");
        OptimizeScanActivity.startScan(this, 2);
        finish();
    }

    private void onHugeFilesClick(View v) {
        Analytics.getInstance().logEvent("Click", "CleanResultPage", "OptimizeHugeFiles");
        OptimizeScanActivity.startScan(this, 3);
        finish();
    }

    private void onDuplicatePhotoClick(View v) {
        Analytics.getInstance().logEvent("Click", "CleanResultPage", "OptimizeDuplicatePhoto");
        OptimizeScanActivity.startScan(this, 4);
        finish();
    }

    private void onRateClick(View v) {
        DialogManager.getInstance().showRate(this);
    }
}
