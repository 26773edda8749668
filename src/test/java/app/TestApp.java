package app;

import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.recovery.indepth.room.MediaRestoreDatabase;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import ads.core.AdManager;
import app.clean.FileScanner;
import app.core.Analytics;
import app.core.AppSettings;
import app.core.RecoveryApp;
import billing.BillingManager;
import currency.RateRepository;
import notification.NotificationHelper;
import notification.RecoverNotifier;

/**
 * The app's own application, started afresh for each test: Robolectric keeps static fields from
 * one test to the next, so the app's singletons are dropped before it sets itself up again, and
 * the device storage starts empty.
 */
public class TestApp extends RecoveryApp {

    @Override
    public void onCreate() {
        // Before anything else, so ToastUtils and FileUtils have the application.
        Utils.init(this);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Closed before it is dropped, so the next test opens the database afresh.
        if (MediaRestoreDatabase.instance != null) {
            MediaRestoreDatabase.instance.close();
        }
        MediaRestoreDatabase.instance = null;
        // Cleared before super.onCreate, so the app builds its singletons anew for this test.
        AdManager.instance = null;
        FileScanner.instance = null;
        NotificationHelper.instance = null;
        RecoverNotifier.instance = null;
        BillingManager.instance = null;
        // The billing client is a static of its own and is cleared with its manager.
        BillingManager.billingClient = null;
        RateRepository.instance = null;
        Analytics.instance = null;
        File storage = new File(AppSettings.EXTERNAL_STORAGE_PATH);
        // Storage emptied and recreated, so no file of a previous test remains.
        FileUtils.deleteAllInDir(storage);
        storage.mkdirs();
        // one storage root, as on a device: Robolectric keeps the public folders (Download…) apart
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        // The app's external files folder is pointed at the same root.
        ReflectionHelpers.setStaticField(ShadowEnvironment.class, "EXTERNAL_FILES_DIR", storage.toPath());
        // Last, once the singletons and storage are reset.
        super.onCreate();
    }
}
