/*
 * Declares a callback reporting a drag by dx and dy on a given View.
 */
package app.gesture;

import android.view.View;

/**
 * 拖动手势检测监听器
 */
public interface ViewDragListener {
    void onViewDrag(View view, float dx, float dy);
}
