/*
 * Wraps View.postOnAnimation so a Runnable runs on the next animation frame. Both methods make the
 * same call; the second is marked for API 16, the level MIN_API_LEVEL also holds.
 */
package app.gesture;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

public class AnimationCompat {

    public static final int MIN_API_LEVEL = Build.VERSION_CODES.JELLY_BEAN;

    public static void postAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void postAnimationApi16(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
