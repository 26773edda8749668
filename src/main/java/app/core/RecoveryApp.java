/*
 * Android calls onCreate once per process start, before any activity is created. The helpers are
 * set up in that order, ending with the notification channels.
 */
package app.core;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.google.firebase.FirebaseApp;
import com.obrorix.recovery.myTool.AppPrefs;

import jonathanfinerty.once.Once;
import notification.RecoverNotifier;

/** Sets up the app-wide helpers before any screen runs. */
public class RecoveryApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // Preferences must be ready before MainActivity and SettingsActivity read the notification
        // flag.
        AppPrefs.init(this);
        Once.initialise(this);
        FirebaseApp.initializeApp(this);
        Analytics.initialize(this);
        // Notification channels are created up front, so notifications posted later have a channel
        // to use.
        RecoverNotifier.getInstance(this).createChannels();
    }
}
