package app.media;

import android.os.Handler;
import android.os.Looper;

import com.obrorix.recovery.model.ScanFileModel;
import com.obrorix.recovery.myTool.FileClassifier;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Walks the storage for the files of one media type on a worker thread. Each found file reaches
 * the listeners on that thread; the path, the progress and the end reach them on the main thread.
 */
public class ScanManager {

    public interface ScanListener {
        void onPathChanged(String path);

        void onScanProgress(int progress);

        void onFileScanned(ScanFileModel file);

        void onScanComplete(int count);
    }

    /**
     * Created eagerly; every screen shares this one scanner and its listener list.
     */
    private static final ScanManager instance = new ScanManager();
    /**
     * Copy-on-write because the worker thread and the main thread both iterate the list while
     * screens add and remove listeners.
     */
    private final List<ScanListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * The cancellation token. A scan keeps going only while this holds its own thread. A new
     * startScan or the last removeListener replaces it, and the old walk stops at its next check.
     */
    private volatile Thread worker;
    private long maxAge;
    private int limit;

    public static ScanManager getInstance() {
        return instance;
    }

    public void addListener(ScanListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The scan stops once nobody listens. */
    public void removeListener(ScanListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            worker = null;
        }
    }

    /** Age limit in milliseconds of the recent-file scan. */
    public void setMaxAge(long maxAge) {
        this.maxAge = maxAge;
    }

    /** The most files the scans find, 0 for no limit. */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /** Starts a scan, ending the one that runs. */
    public void startScan(String rootPath, String mediaType) {
        // Only the recent scan gets a cutoff. For example, maxAge 86,400,000 keeps files changed
        // in the last day. Other types get 0, which no lastModified falls below.
        long minDate = "recentMedia".equals(mediaType) && maxAge > 0 ? System.currentTimeMillis() - maxAge : 0;
        // A limit of 0 or less means no cap.
        int max = limit > 0 ? limit : Integer.MAX_VALUE;
        Thread thread = new Thread(() -> scan(new File(rootPath), mediaType, minDate, max), "media-scan");
        worker = thread;
        thread.start();
    }

    /** True when the file is of the scan's media type and, for recent files, not older than minDate. */
    public static boolean matches(File file, String mediaType, long minDate) {
        switch (mediaType) {
            case "videoMedia":
                return FileClassifier.isVideo(file);
            case "audioMedia":
                return FileClassifier.isAudio(file);
            case "documentMedia":
                return FileClassifier.isDocument(file);
            case "recentMedia":
                return file.lastModified() >= minDate && (FileClassifier.isImage(file) || FileClassifier.isVideo(file)
                        || FileClassifier.isAudio(file) || FileClassifier.isDocument(file));
            default:
                return FileClassifier.isImage(file);
        }
    }

    /**
     * Progress counts top-level entries. With 8 entries, finishing the third reports 3 * 100 / 8 =
     * 37. An empty or unreadable root reports no progress and completes with 0, so the division
     * never sees total 0.
     */
    private void scan(File root, String mediaType, long minDate, int max) {
        File[] entries = root.listFiles();
        int total = entries == null ? 0 : entries.length;
        int count = 0;
        for (int i = 0; i < total; i++) {
            // Passes on only the budget still left, so the whole scan stops at max files.
            count += walk(entries[i], mediaType, minDate, max - count);
            // A cancelled scan returns without onScanComplete.
            if (worker != Thread.currentThread()) {
                return;
            }
            int progress = (i + 1) * 100 / total;
            main.post(() -> {
                for (ScanListener listener : listeners) {
                    listener.onScanProgress(progress);
                }
            });
        }
        // Effectively final copy for the lambda.
        int found = count;
        main.post(() -> {
            for (ScanListener listener : listeners) {
                listener.onScanComplete(found);
            }
        });
    }

    /** Finds at most max files under file. */
    private int walk(File file, String mediaType, long minDate, int max) {
        // Checked at every node, so a cancel takes effect in the middle of a deep tree.
        if (worker != Thread.currentThread() || max <= 0) {
            return 0;
        }
        if (file.isDirectory()) {
            String path = file.getPath();
            main.post(() -> {
                for (ScanListener listener : listeners) {
                    listener.onPathChanged(path);
                }
            });
            File[] children = file.listFiles();
            int count = 0;
            if (children != null) {
                for (File child : children) {
                    count += walk(child, mediaType, minDate, max - count);
                }
            }
            return count;
        }
        if (!matches(file, mediaType, minDate)) {
            return 0;
        }
        ScanFileModel model = new ScanFileModel(file, mediaType);
        // Delivered directly on the worker thread, unlike the other callbacks.
        for (ScanListener listener : listeners) {
            listener.onFileScanned(model);
        }
        return 1;
    }
}
