/*
 * Inflates its layout binding, sets it as content and makes the status bar transparent in light
 * mode; no listeners, data or other state are set up.
 */
package app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.obrorix.recovery.databinding.ActivityRecentDocBinding;

public class RecentDocActivity extends AppCompatActivity {

    public ActivityRecentDocBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecentDocBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
    }
}
