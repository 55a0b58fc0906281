/*
 * Shows a message as a short-duration Toast in one call; the class cannot be instantiated.
 */
package com.braletor.watermuseum.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class T {
    private T() {
    }

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
