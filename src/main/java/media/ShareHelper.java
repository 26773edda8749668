/*
 * Opens the system chooser to share files. Each path becomes a Uri from FileOpener, all of them go
 * into one ACTION_SEND_MULTIPLE intent typed for any mime, and the receiving app gets read access
 * to them.
 */
package media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.media.FileOpener;

public class ShareHelper {

    public static void share(Context context, List<String> paths) {
        // An empty list returns before any intent is built, so no empty chooser opens.
        if (paths.isEmpty()) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            uris.add(FileOpener.uriOf(context, new File(path)));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("*/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Without this flag the chosen app could not read the Uris it receives.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
