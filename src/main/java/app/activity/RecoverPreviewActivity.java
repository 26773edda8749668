/*
 * open stores the bin's file and view model in static fields before starting the screen. onCreate
 * fills the shared detail layout, turns the open button into delete, and preloads the first
 * interstitial slot of the config. Recovering calls the view model at once for subscribers or
 * in-app buyers. Other users must watch that slot through showAd. recoverPending carries the
 * reward from onAdRewarded to onAdClosed, so recovery runs only after a rewarded ad closes.
 */
package app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.obrorix.recovery.R;
import com.obrorix.recovery.viewModel.RecycleBinVM;

import ads.core.AdConfig;
import ads.core.AdData;
import ads.core.AdManager;
import ads.core.AdSlotConfig;
import app.core.AppSettings;
import app.protect.ProtectedFile;
import util.DateUtils;
import util.FileSizeUtils;

/**
 * One file of the recycle bin, to recover or delete. The bin's view model does the work, so the
 * bin screen shows the result when it is back on top.
 */
public class RecoverPreviewActivity extends BaseActivity implements AdManager.AdListener {
    /** Handed over by the bin screen, which owns them. */
    public static ProtectedFile file;
    /**
     * Both delete and recover go through this model, and the bin screen reads their result.
     */
    public static RecycleBinVM viewModel;

    /**
     * Stays null when the config has no slot at index 0; getLoadedAd then returns null and non-pro
     * users get the no-ad toast.
     */
    public AdData recoverAd;
    /**
     * Set by onAdRewarded, cleared and acted on by onAdClosed.
     */
    public boolean recoverPending;

    public static void open(Context context, ProtectedFile item, RecycleBinVM binViewModel) {
        // Both statics are set before startActivity because onCreate reads them straight away.
        file = item;
        viewModel = binViewModel;
        context.startActivity(new Intent(context, RecoverPreviewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the document detail layout; btOpen is relabelled as delete below.
        setContentView(R.layout.activity_file_detail);
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.recycle_bin);
        ((TextView) findViewById(R.id.tvName)).setText(file.getFileName());
        ((TextView) findViewById(R.id.tvInfo)).setText(FileSizeUtils.formatSize(file.getFileSize(), false)
                + "  " + DateUtils.format(file.getDeleteTime(), "yyyy-MM-dd HH:mm"));
        ((TextView) findViewById(R.id.tvPath)).setText(file.getOriginalPath());
        // Shows the protected copy, with the document icon when Glide cannot load it as an image.
        Glide.with(this).load(file.getProtectPath()).error(R.drawable.n_ic_item_doc)
                .into((ImageView) findViewById(R.id.ivPreview));
        findViewById(R.id.ivBack).setOnClickListener(v -> handleBack());
        Button delete = findViewById(R.id.btOpen);
        delete.setText(R.string.delete);
        delete.setOnClickListener(v -> {
            // Finishes right after the call, returning to the bin screen.
            viewModel.deleteProtectFile(file);
            finish();
        });
        findViewById(R.id.btRecover).setOnClickListener(v -> onRecoverClick());
        AdSlotConfig.InterstitialAdConfig config = AdConfig.getRInsertAdItem(0);
        if (config != null) {
            // loadAd returns early when this slot already holds a fresh ad, so reopening the
            // screen does not load it again.
            recoverAd = new AdData(config.getId(), config.getName(), config.getType());
            AdManager.getInstance(this).loadAd(recoverAd);
        }
    }

    /** As on the bin screen: pro users recover at once, others after the rewarded ad. */
    private void onRecoverClick() {
        if (AppSettings.isSubsState() || AppSettings.isInAppsState()) {
            recover();
        } else if (AdManager.getInstance(this).getLoadedAd(recoverAd) != null) {
            AdManager.getInstance(this).showAd(this, recoverAd, this, "r_insert_bin_recover");
        } else {
            ToastUtils.showShort(StringUtils.getString(R.string.tv_no_ad, null));
        }
    }

    private void recover() {
        viewModel.recoverFile(file, false);
        finish();
    }

    @Override
    public void onAdRewarded(AdData ad) {
        recoverPending = true;
    }

    @Override
    public void onAdClosed() {
        if (recoverPending) {
            // Cleared first so a repeated close callback cannot recover the file twice.
            recoverPending = false;
            recover();
        }
    }
}
