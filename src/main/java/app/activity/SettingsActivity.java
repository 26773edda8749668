/*
 * Shows the version and a switch bound to the notification preference. The switch starts
 * NotifyService when turned on and stops it when turned off. The other rows share the app's store
 * page as plain text and open an email for feedback.
 */
package app.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.obrorix.recovery.R;
import com.obrorix.recovery.databinding.ActivitySettingBinding;
import com.obrorix.recovery.myTool.AppPrefs;
import com.obrorix.recovery.myTool.LinkOpener;

import notification.NotifyService;
import service.ServiceUtils;

/** Settings: the ongoing notification, sharing the app, feedback and the version. */
public class SettingsActivity extends BaseActivity {
    /**
     * The store page prefix; shareApp appends this app's package name.
     */
    public static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    public ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        // Colours the navigation bar with the theme colour.
        BarUtils.setNavBarColor(this, ColorUtils.getColor(R.color.themeColor));
        binding.backIcon.setOnClickListener(v -> handleBack());
        binding.versionText.setText(AppUtils.getAppVersionName());
        // Defaults to true, as in MainActivity, so both screens agree before the user ever toggles
        // it.
        binding.notifySwitch.setChecked(AppPrefs.getInstance().getBoolean(MainActivity.KEY_NOTIFY_ENABLED, true));
        // Attached after setChecked, so showing the saved state does not call setNotifyEnabled.
        binding.notifySwitch.setOnCheckedChangeListener((view, checked) -> setNotifyEnabled(checked));
        binding.shareLayout.setOnClickListener(v -> shareApp());
        binding.feedbackLayout.setOnClickListener(v -> LinkOpener.sendEmail(this, "support@example.com"));
    }

    public final void setNotifyEnabled(boolean enabled) {
        // The preference is saved first, so MainActivity follows the user's choice on its next
        // start even if the service cannot start now.
        AppPrefs.getInstance().putBoolean(MainActivity.KEY_NOTIFY_ENABLED, enabled);
        Intent service = new Intent(this, NotifyService.class);
        // When enabled but canStartForeground is false, the else branch stops the service instead
        // of starting it.
        if (enabled && ServiceUtils.canStartForeground(this)) {
            ContextCompat.startForegroundService(this, service);
        } else {
            stopService(service);
        }
    }

    public final void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, STORE_URL + getPackageName());
        // A chooser titled with the app name lets the user pick the app to share with.
        startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
    }
}
