/*
 * Builds the splash from a launcher intent and advances the main looper past its delay. It then
 * builds the home activity from the intent the splash started and switches the pager through tabs
 * 2, 1 and 0. On each tab it lays out the decor at a fixed size and prints the texts. The last tab
 * laid out is the one drawn into the PNG.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.activity.MainActivity;
import app.activity.SplashActivity;

/**
 * The start command (see README): Robolectric plays Android's part. It launches the launcher
 * activity as Android would, follows it to the home screen, prints the texts shown there and
 * writes a screenshot to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.obrorix.recovery", SplashActivity.class.getName());
        // setup() runs create, start and resume; visible() attaches the window so the views can be
        // measured and drawn.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().visible().get();
        System.out.println("splash: " + texts(splash.getWindow().getDecorView()));
        // Advancing the looper by SPLASH_MILLIS runs the splash's work posted for that span, and
        // getNextStartedActivity then picks up the intent it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_MILLIS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = home.getWindow().getDecorView();
        // Tabs are visited from 2 down to 0, so the pager ends on the first tab, and that tab is
        // the one in the screenshot.
        for (int tab = 2; tab >= 0; tab--) {
            home.pager.setCurrentItem(tab, false);
            shadowOf(Looper.getMainLooper()).idle();
            // Measuring and laying out by hand at 540 by 960 gives the text walk and the bitmap
            // the same fixed size, whatever Robolectric's default display is.
            decor.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 540, 960);
            System.out.println("home, tab " + home.bottomBar.getMenu().getItem(tab).getTitle() + ": " + texts(decor));
        }
        Bitmap bitmap = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        // FileOutputStream throws if target/ does not exist relative to the working directory.
        // Try-with-resources closes the stream even if compress fails.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first, bracketing each visible TextView with non-empty text. A view
     * that is not VISIBLE drops its whole subtree, so a visible "A" beside a GONE group holding
     * "B" gives "[A] ".
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
