/*
 * Scans files from FileClassifier's stream on RxJava io threads and filters them for one of three
 * categories. Matches become ManageScanFile entries, reported through a single ScanListener.
 * startScan resets the shared files list and totalSize, then subscribes; finishScan stops the
 * scan, stores the huge-file total and tells the listener. stopScan clears the listener at the end
 * of every scan, so it must be set before each startScan. getDuplicateGroups works on the list the
 * last scan built.
 */
package app.clean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.obrorix.recovery.model.ManageScanFile;
import com.obrorix.recovery.myTool.FileClassifier;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.AppSettings;

import static app.recovery.fragment.ManageFragment.ACTION_CAPACITY;
import static app.recovery.fragment.ManageFragment.ACTION_DUPLICATE_PHOTO;
import static app.recovery.fragment.ManageFragment.ACTION_HUGE_FILES;

public class FileScanner {

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, which fits in an int before it widens to long.
     */
    public static final long TEN_MB = 10 * 1024 * 1024; // 10 MB
    public final Context context;
    /**
     * The current subscription. startScan disposes the old one before starting, and stopScan acts
     * only when this is set.
     */
    public Disposable disposable;
    /**
     * Sums sizes for huge-file matches only; each startScan resets it to zero.
     */
    public long totalSize = 0;
    /**
     * Created by startScan, which must run before addResult or getDuplicateGroups use the list.
     */
    public List<ManageScanFile> files;
    public ScanListener listener;

    // Singleton instance
    public static volatile FileScanner instance;

    public FileScanner(Context context) {
        this.context = context;
    }


    /**
     * Double-checked locking on the volatile field. The first caller's context is kept, and
     * contexts passed later are ignored.
     */
    public static FileScanner getInstance(Context context) {
        if (instance == null) {
            synchronized (FileScanner.class) {
                if (instance == null) {
                    instance = new FileScanner(context);
                }
            }
        }
        return instance;
    }

    public static void logError(Throwable throwable) {

        // Only reads the message. The error goes no further, so a failed scan looks to the
        // listener like a normal completion.
        throwable.getMessage();
    }

    public static void handleError(Throwable throwable) throws Throwable {
        throwable.getMessage();
    }

    // Interface for communication
    public interface ScanListener {
        void onScanning(File file);

        void onComplete();

        void onFileFound(ManageScanFile file);
    }

    /**
     * Categories are numbered: 2 downloads, APKs or documents, 3 files over 10 MB, 4 duplicate candidates.
     * Only category 3 stores its total size.
     */
    private void finishScan(int category) {
        // Passing false makes stopScan call onComplete before it clears the listener.
        stopScan(false);
        if (category == ACTION_HUGE_FILES) {
            // Stored after stopScan, using the totalSize this scan built.
            AppSettings.setHugeFileValue(totalSize);
        }
    }

    public final void addResult(ManageScanFile file) {
        // The listener hears about the file before it is added to the list.
        if (listener != null) listener.onFileFound(file);
        files.add(file);

    }

    public List<List<ManageScanFile>> getDuplicateGroups() {
        return DuplicateFinder.groupDuplicates(files);
    }

    private void scanFile(int category, final File file) {
        if (FileUtils.isDir(file)) {
            return;
        }
        if (file.getPath().contains("InDepth Recovery")) {
            return;
        }
        // Files of 1024 bytes or less are dropped before the category check, so they never reach
        // onScanning either.
        if (FileUtils.getLength(file) <= 1024) {
            return;
        }
        notifyFileFound(file);
        switch (category) {
            case ACTION_CAPACITY:
                // A file whose absolute path contains the external Downloads path is kept whatever
                // its type.
                if (file.getAbsolutePath().contains(PathUtils.getExternalDownloadsPath()) || FileClassifier.isApkDoc(file)) {
                    addResult(toScanFile(file));
                }

                break;
            case ACTION_HUGE_FILES:
                // Example: a file of exactly 10,485,760 bytes is not kept, but one byte more is.
                if (FileUtils.getLength(file) > TEN_MB) {

                    ManageScanFile f = toScanFile(file);
                    addResult(f);
                    // Adds the size stored by toScanFile, which is file.length().
                    totalSize = totalSize + f.getModelSize();

                }
                break;
            case ACTION_DUPLICATE_PHOTO:
                if (FileClassifier.isDuplicateCandidate(file)) {
                    addResult(toScanFile(file));

                }
                break;
        }

    }

    public final ManageScanFile toScanFile(final File file) {
        ManageScanFile manageScanFile = new ManageScanFile();
        manageScanFile.setModelExtension(FileUtils.getFileExtension(file));
        manageScanFile.setModelName(FileUtils.getFileName(file));
        manageScanFile.setModelDate(FileUtils.getFileLastModified(file));
        manageScanFile.setModelPath(file.getPath());
        manageScanFile.setModelSize(file.length());
        // Only APKs get an icon and only duplicate candidates get an MD5. If computeMd5 throws
        // here, RxJava routes the exception to the error handler, which ends the scan.
        if (FileClassifier.isApk(file)) {
            PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(file.getPath(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null && packageInfo.applicationInfo != null) {
                manageScanFile.setIconDrawable(packageInfo.applicationInfo.loadIcon(context.getPackageManager()));
            }
        } else if (FileClassifier.isDuplicateCandidate(file)) {
            manageScanFile.setMd5Hash(DuplicateFinder.computeMd5(file.getPath()));
        }
        return manageScanFile;
    }

    // ✅ Notify listener safely
    public void notifyFileFound(final File file) {
        try {
            // Callback errors are swallowed, so a failing listener cannot stop the scan.
            if (listener != null && file != null) listener.onScanning(file);
        } catch (Exception e) {
            // Ignore listener errors
        }
    }

    public final void clearListener() {
        listener = null;
    }

    public void setListener(ScanListener listener) {
        this.listener = listener;
    }

    public void startScan(int category) {
        // Each scan ends the one before it and starts with a new list and a zero total, so results
        // from an earlier scan are not carried over.
        if (disposable != null) disposable.dispose();
        files = new ArrayList<>();
        totalSize = 0;
        // It both subscribes and observes on io, so scanFile, hashing and every listener callback
        // run off the main thread. Listeners must switch threads themselves before touching views.
        disposable = FileClassifier.observeFiles()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                // held before the first file, so a scan that ends at once still reaches onComplete
                .doOnSubscribe(d -> disposable = d)
                .subscribe(file -> scanFile(category, file), e -> {
                    logError(e);
                    // An error ends the scan the same way as completion: the listener gets
                    // onComplete, and the partial results stay in files.
                    finishScan(category);
                }, () -> finishScan(category));

    }

    // ✅ Stop scanning and cleanup
    public void stopScan(boolean isManual) {
        // If no scan was ever started, nothing happens and the listener is kept.
        if (disposable != null) {
            disposable.dispose();
            // A manual stop skips onComplete. In both cases the listener is cleared, so a new scan
            // needs setListener again.
            if (listener != null && !isManual) {
                listener.onComplete();
            }
            clearListener();
        }
    }


}
