/*
 * Declares a callback reporting a drag by dx and dy on a given ImageView.
 */
package app.gesture;

import android.widget.ImageView;

/**
 * 拖动手势检测监听器
 */
public interface ImageDragListener {
    void onImageDrag(ImageView imageView, float dx, float dy);
}
