/*
 * Turns a stream of MotionEvents into drag, fling and scale callbacks on a GestureListener.
 * onTouchEvent passes each event first to a ScaleGestureDetector, whose listener reports scale
 * factor and focus movement. It then passes the event to handleTouchEvent, which follows one
 * active pointer, starts a drag once movement passes the touch slop, and on release reports a
 * fling if the tracked velocity is high enough. The last touch position, active pointer id and
 * index, and VelocityTracker carry over between calls, so events must arrive in order starting
 * from ACTION_DOWN.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * 手势检测器
 * <p/>
 * Handles {@link android.view.MotionEvent} input for detecting drag, fling and
 * scale gestures.
 */
public class TouchGestureDetector {

    /**
     * -1 means no pointer is active; it is set on up and on cancel.
     */
    public static final int INVALID_POINTER_ID = -1;
    public final ScaleGestureDetector scaleDetector;
    /**
     * Both come from ViewConfiguration, scaled for the display: minFlingVelocity in pixels per
     * second and touchSlop in pixels.
     */
    public final float minFlingVelocity, touchSlop;
    public GestureListener listener;
    /**
     * Position of the active pointer at the last reported drag, or at down. It is the origin of
     * the next dx and dy.
     */
    public float lastTouchX, lastTouchY;
    public boolean isDragging;
    /**
     * Created on each ACTION_DOWN, then recycled and set to null on up or cancel.
     */
    public VelocityTracker velocityTracker;
    public int activePointerId = INVALID_POINTER_ID;
    /**
     * Index of activePointerId within the current event. It is recomputed at the end of every
     * handleTouchEvent call and read by getActiveX and getActiveY on the next event.
     */
    public int activePointerIndex = 0;

    public TouchGestureDetector(Context context, GestureListener listener) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;

        final ScaleGestureDetector.OnScaleGestureListener mScaleListener = new ScaleGestureDetector.OnScaleGestureListener() {

            // Focus at the previous scale step, so each onScale reports how far the focus moved
            // since then.
            private float lastFocusX;
            private float lastFocusY = 0;

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                final float scaleFactor = detector.getScaleFactor();

                // A NaN or infinite factor is reported as not handled and leaves the saved focus
                // unchanged.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
                    return false;

                // Only non-negative factors reach the listener. The deltas are taken from the
                // focus saved by onScaleBegin or by the previous step, so a focus moving from x
                // 100 to 110 reports dx 10.
                if (scaleFactor >= 0) {
                    TouchGestureDetector.this.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY(),
                            detector.getFocusX() - lastFocusX,
                            detector.getFocusY() - lastFocusY);
                    lastFocusX = detector.getFocusX();
                    lastFocusY = detector.getFocusY();
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Seeding the focus here stops the first onScale from reporting a jump from where
                // the last gesture ended.
                lastFocusX = detector.getFocusX();
                lastFocusY = detector.getFocusY();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // NO-OP
            }
        };

        scaleDetector = new ScaleGestureDetector(context, mScaleListener);
    }

    /**
     * Reads x at activePointerIndex. If that read throws, as it can for an index that is not valid
     * for this event, the first pointer's x is used instead.
     */
    public final float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    public final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    public boolean isDragging() {
        return isDragging;
    }

    public boolean isScaleInProgress() {
        return scaleDetector.isInProgress();
    }

    /**
     * The scale detector sees every event before the drag and fling logic. An
     * IllegalArgumentException from either step is swallowed, and the event is still reported as
     * consumed.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            scaleDetector.onTouchEvent(ev);

            return handleTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }

    public final boolean handleTouchEvent(MotionEvent ev) {
        // Masking removes the pointer index bits, so ACTION_POINTER_UP matches whichever pointer
        // was lifted.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);

                // A new tracker starts for each gesture, with the down event as its first sample.
                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                }

                // These reads use the index left by the previous event; the fallback in getActiveX
                // covers the case where it is no longer valid.
                lastTouchX = getActiveX(ev);
                lastTouchY = getActiveY(ev);
                isDragging = false;
                break;

            case MotionEvent.ACTION_MOVE:
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                // Deltas are measured from the last drag position, or from the down position until
                // a drag starts.
                final float dx = x - lastTouchX;
                final float dy = y - lastTouchY;

                // A drag starts once the straight-line distance from the down point reaches
                // touchSlop. With a slop of 8, a move of dx 6 and dy 8 gives 10 and starts it.
                // Until then lastTouch stays at the down point, so small moves add up, and the
                // first onDrag carries the whole distance.
                if (!isDragging) {

                    // Use Pythagoras to see if drag length is larger than
                    // 触控窗口
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (isDragging) {
                    listener.onDrag(dx, dy);
                    lastTouchX = x;
                    lastTouchY = y;

                    // Only samples taken while dragging go into the tracker.
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                activePointerId = INVALID_POINTER_ID;

                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_UP:
                activePointerId = INVALID_POINTER_ID;
                // computeCurrentVelocity(1000) gives pixels per second, the same unit as
                // minFlingVelocity. A fling is reported when the faster axis reaches the minimum,
                // and both velocities are negated. For example, vX -50 and vY 900 with a minimum
                // of 150 call onFling with 50 and -900.
                if (isDragging && null != velocityTracker) {
                    lastTouchX = getActiveX(ev);
                    lastTouchY = getActiveY(ev);

                    velocityTracker.addMovement(ev);
                    velocityTracker.computeCurrentVelocity(1000);

                    final float vX = velocityTracker.getXVelocity();
                    final float vY = velocityTracker.getYVelocity();

                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                        listener.onFling(lastTouchX, lastTouchY, -vX, -vY);
                    }
                }
                // The tracker is released on every up, whether or not a fling was reported.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // If the lifted pointer is the active one, tracking moves to index 1 when index 0
                // lifted, and to index 0 otherwise. lastTouch jumps to the new pointer, so the
                // next move does not report the gap between fingers as a drag.
                final int pointerIndex = PointerUtils.getPointerIndex(ev.getAction());
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastTouchX = ev.getX(newPointerIndex);
                    lastTouchY = ev.getY(newPointerIndex);
                }
                break;
        }

        // Recomputed after every event so the next one reads the active pointer at its current
        // index. With no active pointer, id 0 is looked up instead. A result of -1 leads
        // getActiveX and getActiveY to their fallback.
        activePointerIndex = ev.findPointerIndex(activePointerId != INVALID_POINTER_ID ? activePointerId : 0);
        return true;
    }
}
