/*
 * Walks the app from its launcher intent through at most 20 drawn screens. Each loop round builds
 * the intent's activity and runs it for a while with settle. The intent that activity starts
 * becomes the next round's input. A screen that is already finishing is skipped without a picture;
 * any other is saved and its texts printed by show, which walks the view tree through
 * visibleTexts. Only the first drawn screen that starts nothing is given up to five swipeLeft
 * gestures. The loop ends once no activity is started.
 */
package com.obbero.youdaocar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs the app from the launcher activity that the manifest names and follows each
 * activity it starts; every screen shown is drawn to target/screens/NN-Name.png and its visible texts are printed.
 * The first screen that waits for the user (the first-run guide) is swiped leftwards, as a user would, until it opens
 * the next one.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives the manifest's launcher intent; if it is null the loop
        // never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        boolean swiped = false;
        // shown counts only drawn screens and is raised inside the file name, so screens that
        // finish at once don't use up the limit of 20.
        for (int shown = 0; intent != null && intent.getComponent() != null && shown < 20; ) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            settle();
            // The started intent is read before the finishing check, so a screen that finishes and
            // starts another still passes its intent on to the next round.
            intent = shadowOf(activity).getNextStartedActivity();
            if (activity.isFinishing()) {
                continue;
            }
            // %02d pads the count, so the third drawn screen of a class MainActivity becomes
            // 03-MainActivity.png.
            show(activity, new File(dir, String.format("%02d-%s.png", ++shown, activity.getClass().getSimpleName())));
            // The swipes run only while nothing has been started. swiped becomes true after the
            // first drawn screen whether or not it needed any, so no later screen is ever swiped.
            for (int i = 0; i < 5 && intent == null && !swiped; i++) {
                swipeLeft(activity);
                settle();
                intent = shadowOf(activity).getNextStartedActivity();
            }
            swiped = true;
        }
    }

    /** Lets the server's answers and the pictures arrive, and animations end. */
    private static void settle() throws InterruptedException {
        // Thirty rounds give about 3 s of real time for background threads through the sleep, and
        // advance the main looper's clock by 3 s in total.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out: a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        visibleTexts(root, texts);
        System.out.println("== " + activity.getClass().getName() + " -> " + png);
        System.out.println(String.join(" | ", texts));
    }

    private static void visibleTexts(View view, List<String> texts) {
        // This prunes whole subtrees. isShown is false if this view or any ancestor isn't visible,
        // and getGlobalVisibleRect is false when the view lies wholly outside the window. Children
        // of a pruned group are never visited.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so that each screen's texts stay on the single line that show
            // prints.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void swipeLeft(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // At 360×640dp and xhdpi the window is 720×1280 px. That gives y 640, a start at x 576 and
        // steps of 43.2 px, so ten moves end at x 144, 432 px to the left.
        float y = root.getHeight() / 2f, from = root.getWidth() * 0.8f, step = root.getWidth() * 0.06f;
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from - i * step, y, 0));
        }
        // The release comes at the last move's position, 110 ms after the press and 10 ms after
        // the last move.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, from - 10 * step, y, 0));
    }
}
