/*
 * onCreate reads the notification action, which is 0 when absent, and builds the tab pager. A page
 * listener and a menu listener keep the pager and the bottom bar in step both ways. It then starts
 * billing, starts NotifyService when the preference allows, and opens a scan for actions 1 to 3
 * only when storage permission is already granted.
 */
package app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrorix.recovery.R;
import com.obrorix.recovery.adaptor.BottomNavigationAdapter;
import com.obrorix.recovery.myTool.AppPrefs;
import com.obrorix.recovery.myTool.PermissionHelper;

import billing.BillingManager;
import notification.NotificationHelper;
import notification.NotifyService;
import service.ServiceUtils;

/**
 * The home screen: the Recovery, Clean and My tabs. The action a notification asked for is carried
 * out here: 1 photo, 2 video and 3 document scan, 4 the debris repair.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The preference key that SettingsActivity writes; both screens read it with a default of
     * true.
     */
    public static final String KEY_NOTIFY_ENABLED = "notify_enabled";

    public ViewPager2 pager;
    public BottomNavigationView bottomBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        int action = getIntent().getIntExtra(NotificationHelper.EXTRA_ACTION, 0);
        pager = findViewById(R.id.vpMain);
        bottomBar = findViewById(R.id.bnvMain);
        // Only action 4 affects the pages, passed to the adapter as a boolean.
        pager.setAdapter(new BottomNavigationAdapter(this, action == 4));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Page indexes must match the menu item order, or swiping would check the wrong
                // tab.
                bottomBar.getMenu().getItem(position).setChecked(true);
            }
        });
        bottomBar.setOnItemSelectedListener(this::onTabSelected);
        BillingManager.getInstance().initBillingClient(this);
        if (AppPrefs.getInstance().getBoolean(KEY_NOTIFY_ENABLED, true) && ServiceUtils.canStartForeground(this)) {
            ContextCompat.startForegroundService(this, new Intent(this, NotifyService.class));
        }
        // Without storage permission the notification's scan request is dropped.
        if (PermissionHelper.hasStoragePermission(this)) {
            openScan(action);
        }
    }

    private boolean onTabSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Maps tabRecovery to page 0, tabManage to 1 and any other item to 2.
        pager.setCurrentItem(itemId == R.id.tabRecovery ? 0 : itemId == R.id.tabManage ? 1 : 2);
        return true;
    }

    private void openScan(int action) {
        if (action == 1) {
            // For example, action 1 starts the easy photo scan listing at most 100 photos; actions
            // 2 and 3 pass limit 0.
            ScanActivity.start(this, "photoEasyMedia", 100, false);
        } else if (action == 2) {
            ScanActivity.start(this, "videoMedia", 0, false);
        } else if (action == 3) {
            ScanActivity.start(this, "documentMedia", 0, false);
        }
    }
}
