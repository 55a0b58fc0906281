package com.braletor.watermuseum.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A visitor's taps: a finger down and up at a view's place on the screen, given to the window.
 */
final class Taps {

    private Taps() {
    }

    /** Taps the middle of the view, then lets the taps' delayed work run. */
    static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View decor = activity.getWindow().getDecorView();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // The host draws no frames: two drawn here end the scrolls the tap began (a pager turning
        // to a tab), as a phone's frames do.
        Canvas frame = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        decor.draw(frame);
        decor.draw(frame);
    }

    /** The view on the screen with the text, waiting up to ten seconds for the server's answers to show it. */
    static View shown(Activity activity, String text) throws InterruptedException {
        View view = null;
        for (int i = 0; i < 100 && view == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            view = find(activity.getWindow().getDecorView(), text);
        }
        assertNotNull(text, view);
        return view;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View tapped = view;
            for (View in = view; in.getParent() instanceof View; in = (View) in.getParent()) {
                if (in.getParent() instanceof AdapterView) {
                    tapped = in; // a list row is tapped as a whole
                }
            }
            return tapped.getGlobalVisibleRect(new Rect()) ? tapped : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
