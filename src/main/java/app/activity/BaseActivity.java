package app.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Screens that decide themselves what back does. */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Override to change what back and the back icons do.
     */
    public void handleBack() {
        finish();
    }
}
