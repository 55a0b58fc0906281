/*
 * Builds the request signatures: getToken orders the parameters and joins them into one text, then
 * hands that text to getMD5 for its hex digest.
 */
package com.zalvania.map.network.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Digests for the map service requests.
 */
public class EncryptUtils {

    /**
     * @return the MD5 of the text as 32 lower-case hex digits
     */
    public static String getMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // The signum 1 makes the digest read as a positive number, and %032x restores leading
            // zeros that BigInteger drops; a digest starting with 0x0f would otherwise print only
            // 31 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The request token: the MD5 of the parameters as name=value pairs in name order, joined by
     * '&'.
     */
    public static String getToken(Map<String, Object> params) {
        StringBuilder builder = new StringBuilder();
        // The TreeMap sorts entries by key, so the input order does not matter: {b=2, a=1} becomes
        // "a=1&b=2". A null key throws NullPointerException, and a null value prints as "null".
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return getMD5(builder.toString());
    }
}
