package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

/** Stand-in for Fragmentation's SupportActivity (fragmentationx is not served by Maven Central). */
public class SupportActivity extends AppCompatActivity implements ISupportActivity {

    /** Shows the fragment as the only one in the container. */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, toFragment).commitNow();
    }
}
