/*
 * Menu screen with a back arrow and three entries, all routed through one onClick switch: opening
 * a store page, a one-time rating prompt and the settings screen.
 */
package app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.obrorix.recovery.R;
import com.obrorix.recovery.databinding.ActivityPersonalBinding;
import com.obrorix.recovery.myTool.LinkOpener;

import jonathanfinerty.once.Once;

import app.media.DialogManager;

public class PersonalActivity extends BaseActivity implements View.OnClickListener {

    public ActivityPersonalBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPersonalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        // The navigation bar takes the theme colour so it matches the screen.
        BarUtils.setNavBarColor(this, ColorUtils.getColor(R.color.themeColor));
        bindClickListeners();
    }

    public final void bindClickListeners() {
        // The back arrow finishes directly instead of going through onClick.
        binding.ivBack.setOnClickListener(v -> finish());
        binding.clFreeApp.setOnClickListener(this);
        binding.clRate.setOnClickListener(this);
        binding.clSetting.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clFreeApp:
                LinkOpener.openUrl("https://play.google.com/store/apps/details?id=com.example.freeapp");
                break;
            case R.id.clRate:
                // Once the "rateTag" flag is marked done, a toast replaces the dialog, so the
                // rating dialog keeps being offered until that flag is set.
                if (Once.beenDone("rateTag")) {
                   ToastUtils.showShort(StringUtils.getString(R.string.tv_you_have_rated, null));
                } else {
                    DialogManager.getInstance().showRateDialog(this, false, false);
                }
                break;
            case R.id.clSetting:
                // Settings opens on top without finishing this screen, so back returns here.
                Intent intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                break;
        }
    }
}
