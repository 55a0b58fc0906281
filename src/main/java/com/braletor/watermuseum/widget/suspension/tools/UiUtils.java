package com.braletor.watermuseum.widget.suspension.tools;

import android.os.Handler;
import android.os.Looper;

/**
 * Helpers for work on the UI thread.
 */
public class UiUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Runs the task at once on the UI thread, or posts it there from another thread.
     */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
