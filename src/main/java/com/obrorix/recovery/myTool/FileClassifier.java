/*
 * Classifies files by lowercased extension against fixed sets, combines these checks for the
 * scans, and streams the storage tree through RxJava; the set checks look only at the file name.
 */
package com.obrorix.recovery.myTool;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.core.AppSettings;
import io.reactivex.rxjava3.core.Observable;
import mime.MimeUtils;

/** Tells the kind of a file by its extension, and walks the device storage. */
public class FileClassifier {

    public static final Set<String> IMAGE = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif"));
    public static final Set<String> VIDEO = new HashSet<>(Arrays.asList(
            "mp4", "3gp", "mkv", "avi", "mov", "wmv", "flv", "webm", "m4v", "ts"));
    public static final Set<String> AUDIO = new HashSet<>(Arrays.asList(
            "mp3", "wav", "aac", "flac", "ogg", "m4a", "amr", "wma", "opus", "mid"));
    public static final Set<String> DOCUMENT = new HashSet<>(Arrays.asList(
            "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "rtf", "csv", "odt", "ods", "odp", "epub"));

    private static String extension(File file) {
        // Lowercased with Locale.ROOT so, for example, photo.JPG gives jpg and matches IMAGE on
        // any device locale.
        return FileUtils.getFileExtension(file).toLowerCase(Locale.ROOT);
    }

    public static boolean isImage(File file) {
        return IMAGE.contains(extension(file));
    }

    public static boolean isVideo(File file) {
        return VIDEO.contains(extension(file));
    }

    public static boolean isAudio(File file) {
        return AUDIO.contains(extension(file));
    }

    /** True when the system knows the extension as an audio type. */
    public static boolean isAudioFormat(File file) {
        // Does not use the AUDIO set; the answer rests on the type MimeUtils returns for the file.
        return MimeUtils.getMimeType(file).startsWith("audio/");
    }

    public static boolean isDocument(File file) {
        return DOCUMENT.contains(extension(file));
    }

    public static boolean isApk(File file) {
        return "apk".equals(extension(file));
    }

    /** The capacity scan's first category: installers and documents. */
    public static boolean isApkDoc(File file) {
        return isApk(file) || isDocument(file);
    }

    /** Duplicates are looked for among photos. */
    public static boolean isDuplicateCandidate(File file) {
        return isImage(file);
    }

    /** Every file and folder under the storage root, depth first; stops when disposed. */
    public static Observable<File> observeFiles() {
        // The walk runs on the subscribing thread and only starts on subscribe.
        return Observable.create(emitter -> {
            Deque<File> pending = new ArrayDeque<>();
            // The root itself is the first item emitted.
            pending.push(new File(AppSettings.EXTERNAL_STORAGE_PATH));
            // Disposing ends the loop before the next item; the onComplete that follows is dropped
            // by a disposed emitter.
            while (!pending.isEmpty() && !emitter.isDisposed()) {
                // Children are pushed before the folder is emitted, so each folder comes before
                // its contents; popping reverses each folder's listing order.
                File file = pending.pop();
                File[] children = file.listFiles();
                // listFiles returns null for plain files and unreadable folders, so those add
                // nothing.
                if (children != null) {
                    for (File child : children) {
                        pending.push(child);
                    }
                }
                emitter.onNext(file);
            }
            emitter.onComplete();
        });
    }
}
