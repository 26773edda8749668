package app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.e_2;
import com.blankj.utilcode.util.h_2;
import com.blankj.utilcode.util.t1_2;
import com.blankj.utilcode.util.u1_2;
import com.obrorix.recovery.R;
import com.obrorix.recovery.databinding.ActivityQuitProgressBinding;

/**
 * Save-progress screen that counts from 0 past 100 and then calls e_2.a().
 */
public class QuitProgressActivity extends AppCompatActivity {

    public ActivityQuitProgressBinding binding;
    public int progress = 0;
    public Runnable progressRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQuitProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        h_2.U(this);
        h_2.L(this, true);
        setupProgress();
    }

    @SuppressLint("SetTextI18n")
    public final void setupProgress() {
        // Advances the bar every 50 ms and exits once it passes 100
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                binding.pgbProgress.setProgress(progress, true);
                binding.tvProgress.setText(progress + "%");
                if (progress > 100) {
                    e_2.a();
                } else {
                    progress++;
                    u1_2.t0(this, 50L);
                }
            }
        };
        binding.btSave.setOnClickListener(this::onSaveClick);
        binding.btReturn.setOnClickListener(this::onCancelClick);
    }

    private void onSaveClick(View v) {
        binding.llSave.setVisibility(View.INVISIBLE);
        binding.llProgress.setVisibility(View.VISIBLE);
        binding.pgbTitle.setText(t1_2.e(R.string.save_progress, null) + "...");
        // Each press posts the runnable again, and an extra chain would double the speed; hiding
        // llSave stops further presses.
        u1_2.s0(progressRunnable);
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
}
