/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), which can't be had:
 * only the calls the app makes, and they record nothing (the analytics service is not rebuilt).
 */
package com.umeng.analytics;

import android.content.Context;

/**
 * Page and session hooks of the analytics SDK; every call is accepted and does nothing.
 */
public class MobclickAgent {

    private MobclickAgent() {
    }

    /** Marks a page as shown. */
    public static void onPageStart(String page) {
    }

    /** Marks a page as left. */
    public static void onPageEnd(String page) {
    }

    /** Marks a session as resumed. */
    public static void onResume(Context context) {
    }

    /** Marks a session as paused. */
    public static void onPause(Context context) {
    }
}
