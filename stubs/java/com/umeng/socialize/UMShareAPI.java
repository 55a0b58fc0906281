/*
 * Stand-in for the Umeng share SDK's entry point (com.umeng.socialize.UMShareAPI), which can't be
 * had: shares go to the system share sheet (see ShareAction), so no result comes back to it.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Receives activity results of shares that returned from another app.
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Takes a returned result; the system share sheet sends none that needs handling. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
