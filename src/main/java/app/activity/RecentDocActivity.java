package app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.h_2;
import com.obrorix.recovery.databinding.ActivityRecentDocBinding;

/**
 * Screen that only inflates its layout and sets up the bars; it binds no data.
 */
public class RecentDocActivity extends AppCompatActivity {

    public ActivityRecentDocBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecentDocBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        h_2.U(this);
        h_2.L(this, true);
    }
}
