/*
 * Thin wrapper over android.util.Base64: encoding uses NO_WRAP, so the text is one line with no
 * breaks, while decoding uses the DEFAULT flags.
 */
package com.zalvania.mapsdk.utils.database.encryption;

import android.util.Base64;

/**
 * Base64 text of the map data's geometry bytes.
 */
public class TYBase64Encoding {

    public static String encodeBytes(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decodeString(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
