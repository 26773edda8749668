/*
 * Declares a callback for a single tap on a given ImageView.
 */
package app.gesture;

import android.widget.ImageView;

/**
 * 单击点击手势检测监听器
 */
public interface ImageTapListener {
    void onImageTap(ImageView imageView);
}
