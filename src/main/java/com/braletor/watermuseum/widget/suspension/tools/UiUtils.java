/*
 * One static Handler bound to the main looper serves every caller.
 */
package com.braletor.watermuseum.widget.suspension.tools;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, where views may be touched.
 */
public class UiUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UiUtils() {
    }

    /**
     * Runs the task now when called on the main thread, else posts it there.
     */
    public static void runOnUiThread(Runnable task) {
        // On the main thread the task runs before this returns. Elsewhere it runs later, in order
        // with other posted work.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
