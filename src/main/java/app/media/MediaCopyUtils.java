/*
 * Copies byte streams and moves a recovered file into the device's media collection.
 * copyStreamWithProgress does the raw copy and closes both streams whatever happens; copyStream is
 * the same copy without progress. moveToMediaStore builds a MediaStore entry in the target folder
 * and inserts it. On versions before Q it first picks a free name by probing findMediaUri with
 * numbered variants. It then copies the source into the entry, finishes the entry and deletes the
 * source only when the whole file was written.
 */
package app.media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.obrorix.recovery.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import util.IoUtils;
import util.DateUtils;

/**
 * 执行与复制文件流相关的事情。
 */
public class MediaCopyUtils {

    public static final String TAG = "MediaShopUtils";
    /**
     * 缓冲区大小。
     */
    public static final int BUFFER_SIZE = 512 * 1024;

    /**
     * 从输入流中将字节复制到输出流。
     * @param input 输入流。
     * @param output 输出流。
     * @return 如果成功，则为 true。
     */
    public static boolean copyStream(InputStream input, OutputStream output) {
        // With no callback, the branch that flushes after every chunk is taken and nothing is
        // reported.
        return copyStreamWithProgress(input, output, null);
    }

    /**
     * 从输入流中将字节复制到输出流，并使用进度回调。
     * @param input 输入流。
     * @param output 输出流。
     * @return 如果成功，则为 true。
     */
    public static boolean copyStreamWithProgress(InputStream input, OutputStream output, @Nullable ProgressCallback progressCallback) {
        // Null streams return false without closing anything.
        if (input == null || output == null) {
            return false;
        }

        // One 512 KiB buffer is reused for each read, and read returns -1 at the end of the
        // stream.
        byte[] buffer = new byte[BUFFER_SIZE];
        try {
            if (progressCallback == null) {
                int n;
                while ((n = input.read(buffer)) != -1) {
                    output.write(buffer, 0, n);
                    output.flush();
                }
            } else {
                long readBytes = 0;
                // available() is only an estimate of what can be read without blocking, and it is
                // taken once before the loop.
                long totalBytes = input.available();
                // Listeners get 0 before any data moves, then a value after each chunk.
                progressCallback.onProgress(0);
                int n;
                while ((n = input.read(buffer)) != -1) {
                    output.write(buffer, 0, n);
                    readBytes += n;
                    // A percentage of what available() gave at the start; 0 when it gave nothing.
                    final long pro = totalBytes > 0 ? readBytes * 100 / totalBytes : 0;
                    progressCallback.onProgress(pro);
                }
            }
        } catch (final IOException e) {
            e.printStackTrace();
            // A read or write error gives false, and the finally block still closes both streams.
            return false;
        } finally {
            // Each close is tried separately so that a failing input close does not skip the
            // output close; close errors are only printed and do not change the result.
            try {
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    public interface ProgressCallback {
        /**
         * 用于进度回调。
         * @param pro 当前进度。
         */
        void onProgress(long pro);
    }

    /**
     * 从媒体存储数据库中获取给定媒体文件的uri。
     * @return 与给定路径对应的uri记录。
     */
    public static Uri findMediaUri(ContentResolver resolver, String filePath) {
        // From Android Q on this returns null, so callers get no match there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null;
        }

        File file = new File(filePath);
        // A readable file already on disk counts as a match and is returned as a file Uri without
        // querying.
        if (file.canRead() && file.exists()) {
            return Uri.fromFile(file);
        }

        //查看是否有和恢复的文件对应的Uri
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String selection = MediaStore.Files.FileColumns.DATA + "== ?";
        // Only the images collection is searched, for a row whose DATA column equals the full
        // path.
        Cursor cursor = resolver.query(uri, new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA}, selection, new String[]{filePath}, null);
        Uri res = null;

        if (cursor != null) {
            // Only the first matching row is used; with no rows the result stays null.
            if (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
                res = ContentUris.withAppendedId(uri, id);
            }

            cursor.close();
        }

        return res;
    }

    /**
     * 将文件移动到媒体存储。
     * @param context 上下文。
     * @param origFilePath 原始文件路径。
     * @param targetFilePath 目标文件路径。
     * @return 如果成功，则为 true。
     */
    public static boolean moveToMediaStore(Context context, String origFilePath, String targetFilePath, boolean isBatch) {
        // Returns true only when the copy wrote as many bytes as the source holds and the source
        // was then deleted.
        ContentValues values = new ContentValues();
        File origFile = new File(origFilePath);
        File targetFile = new File(targetFilePath);
        String parentFileName = targetFile.getParent(); //获取目标路径的层目录
        // A target with no parent folder is rejected before anything is written.
        if (parentFileName == null) {
            return false;
        }

        String fileName = origFile.getName();
        // The written file keeps the source's name but lives in the target's folder, so the
        // target's own file name is not used.
        File newTargetFile = new File(parentFileName, fileName); //文件实际写入的路径。
        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, DateUtils.currentTime()); //修改数据库中文件的修改日期

        Uri uri = null; //条目改变的基数uri。
        Uri resolverUri = null; //更新条目用的uri。
        ContentResolver cr = context.getContentResolver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            /*
			 * 期望给定路径的格式为：
			 * “/storage/emulated/0/[目录名] ”
			 * 将此路径更改为
			 * “[目录名] ”
			 * 这样就可以插入列 MediaStore.Images.ImageColumns.RELATIVE_PATH
			 * */
            parentFileName = parentFileName.replace("/storage/emulated/0/", "");
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
            // For a target in /storage/emulated/0/DCIM/Restored, the relative path becomes
            // DCIM/Restored.
            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, parentFileName);
            // IS_PENDING 1 keeps the new entry hidden from other apps until the copy is done and
            // the flag is reset to 0.
            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1); //Marking as Ongoing
            uri = MediaStore.Files.getContentUri("external_primary");
        } else {

            // 检查目录是否不存在并创建一个目录。
            File parentFile = new File(parentFileName);
            if (!parentFile.exists()) {
                // Older versions write the real path, so the folder must exist first; if creating
                // it fails, the method returns false.
                if (!parentFile.mkdirs()) {
                    return false;
                }
            }

            //生成携带（1）等的文件名。
            String name = FilesKt.getNameWithoutExtension(newTargetFile);
            String extension = FilesKt.getExtension(newTargetFile);

            //检查文件名是否存在，如果存在则继续追加。
            int cnt = 1;
            resolverUri = findMediaUri(cr, newTargetFile.getAbsolutePath());
            // Numbering always starts from the base name: if photo.jpg exists the loop tries
            // photo(1).jpg, then photo(2).jpg, until findMediaUri finds neither a readable file
            // nor an images row.
            while (resolverUri != null) { //文件存在
                String newFileName = name + "(" + (cnt++) + ")." + extension;
                newTargetFile = new File(parentFile, newFileName);
                resolverUri = findMediaUri(cr, newTargetFile.getAbsolutePath());
            }

            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, newTargetFile.getName()); //使用新文件名。
            values.put(MediaStore.Images.ImageColumns.DATA, newTargetFile.getAbsolutePath()); //DATA 是媒体存储中的文件路径。
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        try {
            // A failed insert leaves resolverUri null, so the copy falls back to writing
            // newTargetFile directly.
            resolverUri = cr.insert(uri, values);
        } catch (final Exception e) {
            e.printStackTrace();
            resolverUri = null;
        }

        OutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            // When insert fails, the stream writes to the same path that was placed in the
            // ContentValues.
            outputStream = resolverUri == null ? new FileOutputStream(newTargetFile) : cr.openOutputStream(resolverUri);
            inputStream = new FileInputStream(origFile);
            // copyTo returns the total byte count, which later decides whether the source is
            // deleted.
            long writeSize = ByteStreamsKt.copyTo(inputStream, outputStream, 8192);

            //Having set change to IS_PENDING 0 from Ongoing at MediaStore
            values.clear();
            // On Q and above the pending flag is cleared; otherwise the size is recorded and the
            // media scanner is asked to index newTargetFile.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && resolverUri != null) {
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
            } else {
                values.put(MediaStore.Images.ImageColumns.SIZE, origFile.length());
                // This branch also runs on Q and above when the insert failed; the broadcast asks
                // the media scanner to index the file written at newTargetFile.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(newTargetFile)));
            }

            if (resolverUri != null) {
                // The update needs a row; without one, the values just built go unused.
                cr.update(resolverUri, values, null, null);
            }

			/*
			 * 如果写入大小与原始文件大小不同，则不删除原始文件。
			 */
            boolean deleteResult = false;
            // A short copy keeps the source and returns false, while the written target stays.
            if (writeSize == origFile.length()) {
                if (!isBatch) { //不能将此信息显示为批量恢复请求
                    ToastUtils.showLong(context.getString(R.string.tv_has_been_recover) + newTargetFile.getPath());
                }
                deleteResult = origFile.delete();
            }

            return deleteResult;
        } catch (IOException e) {
            e.printStackTrace();
            // A failed copy leaves no half-written entry behind.
            if (resolverUri != null) {
                cr.delete(resolverUri, null, null);
            }
        } finally {
            IoUtils.closeQuietly(outputStream);
            IoUtils.closeQuietly(inputStream);
        }

        // This is reached only after an IOException.
        return false;
    }
}
