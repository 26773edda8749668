/*
 * Shows how far a repair has come and lets the user speed it up. On creation it loads a rewarded
 * ad from interstitial slot 0 and shows the total and recovered sizes. It reads or resets the
 * per-day speed-up count, then listens for local "BC_UPDATE_REPAIR" broadcasts that refresh the
 * display. Once the recovered size reaches the total, it switches to a success view and stores the
 * completed flag. Each speed-up, paid by a subscription or a watched ad, adds 50 to the stored
 * recovered size, at most five times per calendar day.
 */
package com.obrorix.recovery.popups;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.obrorix.recovery.R;
import com.obrorix.recovery.databinding.PopupRepairingBinding;
import com.obrorix.recovery.myTool.AppPrefs;
import com.lxj.xpopup.core.CenterPopupView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import jonathanfinerty.once.Once;

import ads.core.AdConfig;
import ads.core.AdData;
import ads.core.AdManager;
import ads.core.AdSlotConfig;

import app.core.AppSettings;
import app.media.DialogManager;

public class PopupRepairing extends CenterPopupView implements View.OnClickListener {

    public static final String DAILY_SPEED_COUNT_KEY = "dailySpeedCount";
    public static final String REPAIR_CLICK_TIME_KEY = "repair_click_time";
    /**
     * Checked both when a speed-up is tapped and before loading the ad, so the sixth tap in a day
     * only shows the limit message.
     */
    public static final int MAX_DAILY_SPEED = 5;

    public int dailySpeedCount = 0;
    /**
     * Holds the stored day start; reset to the current time only when a new day begins.
     */
    public long lastClickTime;
    public LocalBroadcastManager broadcastManager;
    public Context context;
    /**
     * Stored in the unit chosen by updateSizeDisplay, MB or KB, never bytes.
     */
    public float totalSize;
    /**
     * Stays null when slot 0 has no config.
     */
    public AdData speedAd;

    public PopupRepairingBinding binding;

    public PopupRepairing(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_repairing;
    }

    @Override
    public void onCreate() {
        binding = PopupRepairingBinding.bind(getPopupImplView());

        AdSlotConfig.InterstitialAdConfig adConfig = AdConfig.getRInsertAdItem(0);
        if (adConfig != null) {
            speedAd = new AdData(adConfig.getId(), adConfig.getName(), adConfig.getType());
        }

        // Runs before the click time is loaded, so checkRepairDone may already switch to the
        // success view on open.
        updateSizeDisplay();
        bindClicks();
        loadLastClickTime();
        // Must follow loadLastClickTime, since it reads the day's count to decide whether to load
        // the ad.
        requestSpeedAd();
        registerUpdateReceiver();
    }

    public final void checkRepairDone(float totalSize, float currentSize) {
        // Requires both values in the same unit; updateSizeDisplay clamps currentSize, so "equal"
        // is the usual case.
        if (currentSize >= totalSize) {
            if (!AppPrefs.getInstance().isRepairCompleted()) {
                // On the first completion a 2-second message is shown, and the success view is
                // delayed by the same 2000 ms.
                DialogManager.getInstance().showMessage(getActivity(), StringUtils.getString(R.string.msg_integrate_fragment, null), 2000L);
                ThreadUtils.runOnUiThreadDelayed(() -> showRepairSuccess(), 2000);
            } else {
                showRepairSuccess();
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    public final void loadLastClickTime() {
        // Comparing formatted dates makes "today" a calendar day in the device time zone, not a
        // 24-hour window.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");

        // A stored 0 maps to 1970, which is never today, so a first open resets the count.
        lastClickTime = AppPrefs.getInstance().getLong(REPAIR_CLICK_TIME_KEY, 0);

        // The daily speed-up counter starts over on a new day
        Date nowDate = new Date(System.currentTimeMillis());
        Date lastClickDate = new Date(lastClickTime);
        boolean isToday = sdf.format(nowDate).equals(sdf.format(lastClickDate));
        if (!isToday) {
            // The stored time is only rewritten on a new day, so same-day opens keep the first
            // open time of that day.
            AppPrefs.getInstance().putLong(REPAIR_CLICK_TIME_KEY, System.currentTimeMillis());
            AppPrefs.getInstance().putInt(DAILY_SPEED_COUNT_KEY, 0);
        }
        dailySpeedCount = AppPrefs.getInstance().getInt(DAILY_SPEED_COUNT_KEY, 0);
    }

    public final void bindClicks() {
        binding.tvNoThanks.setOnClickListener(this);
        binding.tvAccelerate.setOnClickListener(this);
        binding.tvIKnow.setOnClickListener(this);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public final void updateSizeDisplay() {
        long mediaScanSize = AppPrefs.getInstance().getMediaScanSize();
        float currentSize = AppPrefs.getInstance().getRepairDocSize();
        NumberFormat df = new DecimalFormat("##0.00");
        String unit = "KB";
        // Example: 2,147,483,648 bytes is above 1 MiB, giving 2048 MB; 500,000 bytes gives about
        // 488.28 KB.
        if (mediaScanSize > 1024 * 1024) {
            totalSize = mediaScanSize / (1024f * 1024);
            unit = "MB";
        } else {
            totalSize = mediaScanSize / 1024f;
        }
        if (totalSize < 1024) {
            // Raises small totals by 1024 in whichever unit was chosen: 500 MB becomes 1524 MB and
            // 0 bytes becomes 1024 KB. The total is therefore never below 1024, which keeps the
            // later percentage division well defined.
            totalSize += 1024f;
        }
        if (currentSize >= totalSize) {
            // The recovered size is read in the same unit as the total, and clamping keeps both
            // the text and the stored percentage at or below 100%.
            currentSize = totalSize;
        }

        // Rounds to a whole number, so 1524.4 MB shows as "1524MB".
        binding.tvRepairSize.setText(String.format("%.0f%s", totalSize, unit));
        binding.tvRecovered.setText(StringUtils.getString(R.string.msg_s_recovered, (df.format(currentSize) + unit)));

        updateProgress(totalSize, currentSize);

        checkRepairDone(totalSize, currentSize);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Uses the same "clickTag" as the photo preview, but with a 500 ms window.
        if (Once.beenDone(TimeUnit.MILLISECONDS, 500, "clickTag")) {
            return;
        }
        Once.markDone("clickTag");
        switch (v.getId()) {
            case R.id.tvAccelerate:
                // The cap applies to subscribers too, although they need no ad.
                if (dailySpeedCount >= MAX_DAILY_SPEED) {
                    ToastUtils.showLong(StringUtils.getString(R.string.msg_speed_repair_limit, null));
                    return;
                }
                onSpeedRepairClick();
                return;
            case R.id.tvIKnow:
            case R.id.tvNoThanks:
                dismiss();
                break;
        }
    }

    public final void requestSpeedAd() {
        if (!AppPrefs.getInstance().isRepairCompleted() && dailySpeedCount < MAX_DAILY_SPEED) {
            // Loading here lets getLoadedAd find the ad when the speed-up is tapped later.
            AdManager.getInstance(context).loadAd(speedAd);
        }
    }

    public final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registers only this action, so any other action is ignored.
            if (intent.getAction().equals("BC_UPDATE_REPAIR")) {
                updateSizeDisplay();
            }
        }
    };

    public final void registerUpdateReceiver() {
        // The receiver must be registered after the binding exists, because each update writes to
        // its views.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("BC_UPDATE_REPAIR");
        broadcastManager.registerReceiver(updateReceiver, filter);
    }

    // A closed dialog stops following the repair; each open builds a new one.
    @Override
    public void onDismiss() {
        broadcastManager.unregisterReceiver(updateReceiver);
    }

    public final void showRepairSuccess() {
        binding.clButton.setVisibility(GONE);
        binding.tvRecovered.setVisibility(GONE);
        binding.tvRepairingDesc.setVisibility(GONE);
        binding.progressBar.setVisibility(GONE);
        binding.tvRepairSize.setVisibility(GONE);

        binding.tvIKnow.setVisibility(VISIBLE);
        binding.tvTitle.setText(StringUtils.getString(R.string.content_repair_success, null));

        // Stored so later openings that reach full size show the success view at once, with no
        // message or delay.
        AppPrefs.getInstance().putBoolean("is_repair_completed", true);
    }

    public final void onSpeedRepairClick() {
        // Subscribers get the same bonus, message and count update as a watched ad, with no ad
        // shown.
        if (AppSettings.isSubsState()) {
            addDocSizeBonus();
            ToastUtils.showLong(StringUtils.getString(R.string.msg_speed_repair_success, null));
            dailySpeedCount++;
            AppPrefs.getInstance().putInt(DAILY_SPEED_COUNT_KEY, dailySpeedCount);
            return;
        }

        // If the ad has not finished loading, the tap is not counted toward the daily cap.
        if (AdManager.getInstance(context).getLoadedAd(speedAd) == null) {
            ToastUtils.showShort(StringUtils.getString(R.string.tv_no_ad, null));
        } else {
            AdManager.getInstance(context).showAd(getActivity(), speedAd, new AdManager.AdListener() {
                @Override
                public void onAdRewarded(AdData adData) {
                    // The bonus is only stored; the display changes on the next "BC_UPDATE_REPAIR"
                    // broadcast or the next opening.
                    addDocSizeBonus();
                    ToastUtils.showLong(StringUtils.getString(R.string.msg_speed_repair_success, null));
                    dailySpeedCount++;
                    AppPrefs.getInstance().putInt(DAILY_SPEED_COUNT_KEY, dailySpeedCount);
                }

                @Override
                public void onAdClosed() {
                }
            }, "r_insert_repair_speed");
        }
    }

    public final void updateProgress(float totalSize, float currentSize) {
        // Truncates toward zero: 1536 out of 2048 gives 75, and 2047.9 out of 2048 gives 99.
        AppPrefs.getInstance().putInt("repair_progress", (int) (currentSize / totalSize * 100));
    }

    public final void addDocSizeBonus() {
        float curSize = AppPrefs.getInstance().getRepairDocSize();
        // Adds 50 in the stored unit of the recovered size; for example, 1000 becomes 1050.
        curSize += 50;
        AppPrefs.getInstance().putFloat("repair_doc_size", curSize);
    }
}
