package com.braletor.watermuseum;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/** What a visitor's finger and eyes do: tap a view where it lies on the screen, find a text shown there. */
public final class Tap {
    private Tap() {
    }

    /** Touch down and up at the middle of the view, sent to its window's root view. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the main looper runs
        assertTrue("no finger reaches " + view, onScreen(view));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        frames(view.getRootView());
    }

    /** A second of the screen's frames: drawing them moves what slides (the host draws none itself). */
    private static void frames(View root) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** The view on the screen that shows the text, waiting for the app's answers to show it. */
    public static View shown(final View root, final String text) throws Exception {
        final ArrayList<View> found = new ArrayList<>();
        until(() -> {
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            found.removeIf(view -> !onScreen(view));
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /** Waits, running the main looper, until the app's answers make done true. */
    public static void until(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }

    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() / 2 < root.getWidth() && at[1] + view.getHeight() / 2 < root.getHeight();
    }
}
