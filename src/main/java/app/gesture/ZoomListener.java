/*
 * Declares a callback for a zoom by a factor around a focus point.
 */
package app.gesture;

/**
 * 缩放手势检测监听器
 */
public interface ZoomListener {
    void onZoom(float factor, float focusX, float focusY);
}
