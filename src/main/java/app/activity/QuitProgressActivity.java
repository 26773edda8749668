/*
 * Asks the user to save or return. Saving swaps the choice panel for a progress panel and drives a
 * self-reposting runnable on the main thread from 0 to 100, then exits the app. While that panel
 * is visible back is swallowed, and onDestroy removes the pending runnable.
 */
package app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.obrorix.recovery.R;
import com.obrorix.recovery.databinding.ActivityQuitProgressBinding;

/**
 * Save-progress screen that counts from 0 to 100 and then calls AppUtils.exitApp().
 */
public class QuitProgressActivity extends AppCompatActivity {

    public ActivityQuitProgressBinding binding;
    /**
     * Never reset, so the count runs once from 0 to 100: 101 ticks with 50 ms between them,
     * roughly 5 seconds before the exit.
     */
    public int progress = 0;
    public Runnable progressRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQuitProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        setupProgress();
    }

    @SuppressLint("SetTextI18n")
    public final void setupProgress() {
        // Advances the bar every 50 ms and exits once it reaches 100
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                binding.pgbProgress.setProgress(progress, true);
                binding.tvProgress.setText(progress + "%");
                if (progress >= 100) {
                    AppUtils.exitApp();
                } else {
                    progress++;
                    // An anonymous class is used so that this refers to the runnable itself, which
                    // reposts the same instance that onDestroy removes.
                    ThreadUtils.runOnUiThreadDelayed(this, 50L);
                }
            }
        };
        binding.btSave.setOnClickListener(this::onSaveClick);
        binding.btReturn.setOnClickListener(this::onCancelClick);
    }

    private void onSaveClick(View v) {
        // llProgress must be visible before the count starts, since onBackPressed checks its
        // visibility to block back.
        binding.llSave.setVisibility(View.INVISIBLE);
        binding.llProgress.setVisibility(View.VISIBLE);
        binding.pgbTitle.setText(StringUtils.getString(R.string.save_progress, null) + "...");
        // When called on the main thread the first run shows 0% at once; later ticks come from the
        // delayed reposts.
        ThreadUtils.runOnUiThread(progressRunnable);
    }

    private void onCancelClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the progress is running
        if (binding.llProgress.getVisibility() == View.VISIBLE) {
            return;
        }
        super.onBackPressed();
    }

    // The count ends with the screen, so a recreated one does not leave it running.
    @Override
    protected void onDestroy() {
        ThreadUtils.getMainHandler().removeCallbacks(progressRunnable);
        super.onDestroy();
    }
}
