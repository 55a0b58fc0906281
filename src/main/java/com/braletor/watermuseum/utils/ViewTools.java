/*
 * Converts dp to pixels using the display density, and checks whether the active network is
 * connected.
 */
package com.braletor.watermuseum.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Screen size and network helpers.
 */
public class ViewTools {
    private ViewTools() {
    }

    /**
     * dp to whole pixels, rounded.
     */
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest value for non-negative input: 3 dp
        // at density 1.5 is 4.5, plus 0.5 gives 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Whether the device has a connected network.
     */
    public static boolean isNetworkConn(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager and no active network both count as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
