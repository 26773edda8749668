package recover;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.obrorix.recovery.R;

import java.io.File;

/**
 * Recovers bin entries made by restoring a scanned file: such a file stays at its original path,
 * so recovering it hands it back to the media index.
 */
public class ScanRecoverManager {
    private static final ScanRecoverManager instance = new ScanRecoverManager();

    public static ScanRecoverManager getInstance() {
        return instance;
    }

    /**
     * Returns false, doing nothing, when no file is at originalPath.
     */
    public boolean recover(Context context, int fileType, String originalPath, Object extra, boolean isMulti) {
        File file = new File(originalPath);
        if (!file.exists()) {
            return false;
        }
        // Asks the media scanner to index the file again so galleries list it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        // In a batch the per-file toast is left out.
        if (!isMulti) {
            ToastUtils.showLong(context.getString(R.string.tv_has_been_recover) + originalPath);
        }
        return true;
    }
}
