package utils;

import android.content.Context;

import java.io.File;

import app.core.AppSettings;

public class ProtectDirUtils {

    /** The app's own folder on the storage, where kept files live; scans skip it. */
    public static File getProtectDir(Context context) {
        // Named after the app, directly under the storage root.
        return new File(AppSettings.EXTERNAL_STORAGE_PATH, AppSettings.APP_NAME);
    }
}
