/*
 * Loads bundled assets through the Context's AssetManager as text, JSON or images. getJsonObject
 * builds on getText, and every reader logs a warning and returns null rather than throwing.
 */
package com.zalvania.map.map3d.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the app's assets.
 */
public class AssetsUtils {
    private static final String TAG = "AssetsUtils";

    /**
     * @return the asset's text, or null when it is missing
     */
    public static String getText(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop; each chunk of up to
            // 8192 bytes is appended in order.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Decoding only after all bytes are collected keeps multi-byte UTF-8 characters that
            // straddle a buffer boundary intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // IOException covers both a missing asset and a failed read, and both give null.
            Log.w(TAG, "no asset " + assetName);
            return null;
        }
    }

    /**
     * @return the asset as a JSON object, or null when it is missing or not JSON
     */
    public static JSONObject getJsonObject(Context context, String assetName) {
        String text = getText(context, assetName);
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            Log.w(TAG, "asset " + assetName + " is not JSON", e);
            return null;
        }
    }

    /**
     * @return the asset as an image, or null when it is missing or no image
     */
    public static Bitmap getBitmap(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            // decodeStream returns null when the bytes are not a decodable image, so that null
            // comes back without a logged warning.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.w(TAG, "no asset " + assetName);
            return null;
        }
    }
}
