/*
 * Shows the splash layout for SPLASH_MILLIS on the main looper, then opens MainActivity, passing
 * on any notification action, and finishes.
 */
package app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.obrorix.recovery.databinding.ActivitySplashBinding;

import notification.NotificationHelper;

/** The launcher screen; notifications open it too, with the action they ask for. */
public class SplashActivity extends AppCompatActivity {
    /**
     * The delay in milliseconds before home opens, 1.5 seconds.
     */
    public static final long SPLASH_MILLIS = 1500;

    public ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BarUtils.transparentStatusBar(this);
        new Handler(Looper.getMainLooper()).postDelayed(this::openHome, SPLASH_MILLIS);
    }

    private void openHome() {
        Intent intent = new Intent(this, MainActivity.class);
        // Passes the action on unchanged; it is 0 when the launch carried none, and MainActivity
        // ignores 0.
        intent.putExtra(NotificationHelper.EXTRA_ACTION, getIntent().getIntExtra(NotificationHelper.EXTRA_ACTION, 0));
        startActivity(intent);
        // Finishing keeps the splash out of the back stack.
        finish();
    }
}
