/*
 * Reads the ScanFileModel that start put in the intent and fills the shared detail layout with its
 * name, size, date and path. The open button hands the file to FileOpener. The restore button
 * opens the result screen at once for subscribers. For everyone else it shows the rewarded slot
 * through AdManager, with this activity as listener. The pendingRestore flag links the two ad
 * callbacks, so the restore screen opens only when the reward callback has fired before the ad
 * closes.
 */
package app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obrorix.recovery.R;
import com.obrorix.recovery.model.ScanFileModel;

import java.io.File;

import ads.core.AdData;
import ads.core.AdManager;
import app.core.AppSettings;
import app.media.FileOpener;
import app.recovery.fragment.ScanFragmentBase;
import util.DateUtils;
import util.FileSizeUtils;

/**
 * One found document or recent file: open it, or restore it (subscribers at once, others after
 * the rewarded ad, as with a photo).
 */
public class DocDetailActivity extends BaseActivity implements AdManager.AdListener {
    /**
     * The intent key under which start stores the model and onCreate reads it back.
     */
    public static final String KEY_FILE = "scanFileBean";

    public ScanFileModel fileModel;
    /**
     * Set only by onAdRewarded; onAdClosed reads and clears it, so closing an unrewarded ad leaves
     * the user on this screen.
     */
    public boolean pendingRestore;

    public static void start(Activity activity, ScanFileModel model) {
        Intent intent = new Intent(activity, DocDetailActivity.class);
        intent.putExtra(KEY_FILE, model);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_detail);
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        // The cast depends on start having stored a ScanFileModel under KEY_FILE, and every line
        // below uses fileModel.
        fileModel = (ScanFileModel) getIntent().getSerializableExtra(KEY_FILE);
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.doc_detail);
        ((TextView) findViewById(R.id.tvName)).setText(fileModel.getModelName());
        ((TextView) findViewById(R.id.tvInfo)).setText(FileSizeUtils.formatSize(fileModel.getModelSize(), false)
                + "  " + DateUtils.format(fileModel.getModelDate(), "yyyy-MM-dd HH:mm"));
        ((TextView) findViewById(R.id.tvPath)).setText(fileModel.getModelPath());
        findViewById(R.id.ivBack).setOnClickListener(v -> handleBack());
        findViewById(R.id.btOpen).setOnClickListener(v -> FileOpener.open(this, new File(fileModel.getModelPath())));
        findViewById(R.id.btRecover).setOnClickListener(v -> onRestoreClick());
    }

    private void onRestoreClick() {
        // Subscribers skip the ad entirely.
        if (AppSettings.isSubsState()) {
            openRestoreScreen();
            return;
        }
        AdData rewardAd = ScanFragmentBase.rewardAd;
        // getLoadedAd returns null for a null slot or an ad past the cache time, and the toast
        // then tells the user no ad is ready.
        if (AdManager.getInstance(this).getLoadedAd(rewardAd) != null) {
            AdManager.getInstance(this).showAd(this, rewardAd, this, "reward_doc_restore");
        } else {
            ToastUtils.showShort(StringUtils.getString(R.string.tv_no_ad, null));
        }
    }

    /**
     * Passes the same model on and finishes, so back from the result screen does not come back
     * here.
     */
    public final void openRestoreScreen() {
        Intent intent = new Intent(this, RestoreResultActivity.class);
        intent.putExtra(RestoreResultActivity.EXTRA_SCAN_FILE, fileModel);
        startActivity(intent);
        finish();
    }

    @Override
    public void onAdRewarded(AdData ad) {
        pendingRestore = true;
    }

    @Override
    public void onAdClosed() {
        if (pendingRestore) {
            // Cleared before opening the screen, so a second close callback cannot open it twice.
            pendingRestore = false;
            openRestoreScreen();
        }
    }
}
