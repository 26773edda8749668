/*
 * Maps a file's extension to a mime type, and maps a mime type to one of four file-type codes by
 * its top-level prefix.
 */
package mime;

import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.Locale;

/** Mime types of files, and the file-type codes the recycle bin stores. */
public class MimeUtils {
    public static final int TYPE_DOCUMENT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    public static String getMimeType(File file) {
        // The extension is lowercased with Locale.ROOT because MimeTypeMap keys are lowercase;
        // "PHOTO.JPG" looks up "jpg".
        String mime = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(FileUtils.getFileExtension(file).toLowerCase(Locale.ROOT));
        return mime == null ? "*/*" : mime;
    }

    /**
     * A null mime type, or any type outside image/, video/ and audio/, counts as a document. For
     * example, "image/png" gives TYPE_IMAGE and "application/pdf" gives TYPE_DOCUMENT.
     */
    public static int getFileType(String mimeType) {
        if (mimeType == null) {
            return TYPE_DOCUMENT;
        } else if (mimeType.startsWith("image/")) {
            return TYPE_IMAGE;
        } else if (mimeType.startsWith("video/")) {
            return TYPE_VIDEO;
        } else if (mimeType.startsWith("audio/")) {
            return TYPE_AUDIO;
        }
        return TYPE_DOCUMENT;
    }
}
