/*
 * Stand-in for the Umeng push SDK (com.umeng.message.PushAgent), which can't be had: only the
 * calls the app makes, and no push service is reached (push is not rebuilt).
 */
package com.umeng.message;

import android.content.Context;

/**
 * Entry point of the push SDK; starting it does nothing.
 */
public class PushAgent {

    private static PushAgent instance;

    private PushAgent() {
    }

    /** Returns the one agent of the process. */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Marks the app as started; no push service is reached. */
    public void onAppStart() {
    }
}
