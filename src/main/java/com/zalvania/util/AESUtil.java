/*
 * Encrypts a text as AES in ECB mode with PKCS5 padding and returns it as Base64 on one line. The
 * 16-byte key selects AES-128, and a fixed key with no IV means equal input always gives equal
 * output.
 */
package com.zalvania.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption of the statistics upload.
 */
public class AESUtil {
    /** A key made for this project's statistics upload and its replacement server; the SDK's own can't be had. */
    private static final byte[] KEY = "BRTStatistic-map".getBytes(StandardCharsets.UTF_8);

    /**
     * @return the text encrypted with AES (ECB, PKCS5 padding) as Base64, or null when it fails
     */
    public static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // ECB takes no IV, so init needs only the key; PKCS5 padding rounds the output up to
            // the next multiple of 16 bytes, so 20 bytes of text become 32.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Every failure ends as null rather than an exception, including a null text, whose
            // getBytes throws inside the try; callers must check for null.
            return null;
        }
    }

    /**
     * The upload address that the code keeps hidden. It is not decoded here, so this gives null
     * and the upload reports that it has no address.
     */
    public static String toXor(String hex, String key) {
        return null;
    }
}
