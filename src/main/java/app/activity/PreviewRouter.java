package app.activity;

import android.app.Activity;

import java.io.File;

import app.media.FileOpener;

/** Plays a found video or audio file in the apps that can. */
public class PreviewRouter {

    /**
     * Opens through FileOpener, whatever the file's type.
     */
    public static void open(Activity activity, String path, boolean play) {
        FileOpener.open(activity, new File(path));
    }
}
