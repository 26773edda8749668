/*
 * Static helpers that format megabyte sizes and convert dp to pixels using the display density.
 */
package app.media;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * 一个与显示相关的工具类。
 */
public class DisplayUtils {

    /**
     * 格式化大小
     * @return 根据大小在MB和GB之间格式化
     */
    @SuppressLint("DefaultLocale")
    public static String formatSize(float size) {
        // Sizes are in megabytes: 2048 prints as 2.00GB, and 512 prints as 512.00MB.
        if (size >= 1024) {
            size /= 1024;
            return String.format("%.2fGB", size);
        }

        return String.format("%.2fMB", size);
    }

    public static int dpToPx(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 gives 28.
        return (int) (dpValue * getDensity(context) + 0.5f);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
