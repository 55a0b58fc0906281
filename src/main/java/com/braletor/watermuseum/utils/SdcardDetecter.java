/*
 * Reports whether external storage is mounted read-write, matching only MEDIA_MOUNTED.
 */
package com.braletor.watermuseum.utils;

import android.os.Environment;

public class SdcardDetecter {

    public static boolean isValid() {
		String sdcardState = Environment.getExternalStorageState();
		return sdcardState.equals(Environment.MEDIA_MOUNTED);
    }
}
