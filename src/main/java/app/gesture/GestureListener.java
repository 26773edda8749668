/*
 * Declares the callbacks for drag, fling and scale. TouchGestureDetector sends all of them except
 * onZoomAt, which it never calls.
 */
package app.gesture;

public interface GestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX,float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY, float dx, float dy);

    void onZoomAt(float x, float y, float units);
}
