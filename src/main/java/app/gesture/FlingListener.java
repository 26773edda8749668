/*
 * Declares a fling callback that receives two motion events and the x and y velocities.
 */
package app.gesture;

import android.view.MotionEvent;

/**
 * 抛掷手势检测监听器
 */
public interface FlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
