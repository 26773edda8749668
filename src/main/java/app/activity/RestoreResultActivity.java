/*
 * Shows a recovering state for a fixed 3.5 seconds. It then stores the scanned file from the
 * intent as a ProtectedFile record through RecycleDao, switches to the success layout and may
 * offer a rating dialog. The back icon's enabled flag records whether that step has run, and
 * handleBack reads it to block leaving earlier.
 */
package app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.obrorix.recovery.R;
import com.obrorix.recovery.databinding.ActivityRestoreResultBinding;
import com.obrorix.recovery.model.ScanFileModel;
import com.recovery.indepth.room.MediaRestoreDatabase;

import java.io.File;

import jonathanfinerty.once.Once;

import app.media.DialogManager;
import app.protect.ProtectedFile;

import dao.RecycleDao;

import mime.MimeUtils;

public class RestoreResultActivity extends BaseActivity {

    public static final String EXTRA_SCAN_FILE = "scanFileBean";
    public ActivityRestoreResultBinding binding;
    public RecycleDao recoveryDao;
    public Context appContext;
    public ScanFileModel scanFile;
    /**
     * Kept in a field so onDestroy removes the very instance that was posted; a fresh method
     * reference would not match it.
     */
    private final Runnable restoreFinished = this::onRestoreFinished;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRestoreResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setNavBarColor(this, ColorUtils.getColor(R.color.themeColor));
        appContext = getApplicationContext();
        recoveryDao = MediaRestoreDatabase.getInstance(appContext).recycleDao();
        // Stays disabled until saveScanFile has built the record; when scanFile is null that
        // method returns early, so back stays disabled and the recovering layout stays up.
        binding.backIcon.setEnabled(false);
        binding.titleText.setText(StringUtils.getString(R.string.recovery, null));
        binding.backIcon.setOnClickListener(v -> finish());
        binding.goRecycleBinText.setOnClickListener(this::onHomeClick);
        // Null when the intent carries no such extra; onRestoreFinished and saveScanFile both
        // check for that.
        scanFile = (ScanFileModel) getIntent().getSerializableExtra(EXTRA_SCAN_FILE);
        // The result is shown after a fixed delay
        ThreadUtils.runOnUiThreadDelayed(restoreFinished, 3500L);
    }

    // A screen that is closed or recreated before the delay ends keeps no record of its own.
    @Override
    protected void onDestroy() {
        ThreadUtils.getMainHandler().removeCallbacks(restoreFinished);
        super.onDestroy();
    }

    private void onHomeClick(View v) {
        // Starts the bin screen with a plain intent, so RecycleBinActivity.preloadAd keeps
        // whatever value it last had.
        startActivity(new Intent(this, RecycleBinActivity.class));
        finish();
    }

    private void onRestoreFinished() {
        saveScanFile();
        // The rating prompt is skipped once "rateTag" is set, and when there is no scan file.
        if (scanFile != null && !Once.beenDone("rateTag")) {
            showRateIfNeeded();
        }
    }

    public final void saveScanFile() {
        if (scanFile == null) {
            return;
        }
        // Name, type and size are all taken from the file at the model path; File.length gives 0
        // if no file exists there.
        File file = new File(scanFile.getModelPath());
        ProtectedFile protectedFile = new ProtectedFile();
        protectedFile.setFileName(FileUtils.getFileName(file));
        protectedFile.setFileType(MimeUtils.getFileType(MimeUtils.getMimeType(file)));
        protectedFile.setOriginalPath(scanFile.getModelPath());
        protectedFile.setMimeType(MimeUtils.getMimeType(file));
        protectedFile.setFileSize(file.length());
        // The protect path is set to the same path as the original, so the record points at the
        // file where it already lies.
        protectedFile.setProtectPath(file.getPath());
        protectedFile.setDeleteTime(System.currentTimeMillis());
        protectedFile.setScanRecFile(true);
        // The insert runs on a new thread, so the layout switch below does not wait for the
        // database write.
        new Thread(() -> saveRecord(protectedFile)).start();
        binding.backIcon.setEnabled(true);
        binding.titleText.setText(StringUtils.getString(R.string.recovery_finish, null));
        binding.recoveringLayout.setVisibility(View.GONE);
        binding.successLayout.setVisibility(View.VISIBLE);
    }

    private void saveRecord(ProtectedFile file) {
        recoveryDao.insert(file);
    }

    public final void showRateIfNeeded() {
        // Each media type has its own Once tag, so the rating dialog appears at most once for the
        // first matching photo result and once for the first video result.
        if (TextUtils.equals(scanFile.getModelType(), "photoPowerMedia") && !Once.beenDone("recFirstImage")) {
            DialogManager.getInstance().showRateDialog(this, true, false);
            Once.markDone("recFirstImage");
        }
        if (TextUtils.equals(scanFile.getModelType(), "videoMedia") && !Once.beenDone("recFirstVideo")) {
            DialogManager.getInstance().showRateDialog(this, true, false);
            Once.markDone("recFirstVideo");
        }
    }

    @Override
    public void handleBack() {
        // Back stays blocked until the restore has finished
        if (!binding.backIcon.isEnabled()) {
            return;
        }
        super.handleBack();
    }
}
