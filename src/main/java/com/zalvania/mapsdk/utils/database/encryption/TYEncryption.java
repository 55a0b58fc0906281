/*
 * XORs byte i of the input with PATTERN[i % 4] into a new array, leaving the input untouched; an
 * empty array gives an empty one and a null array throws a NullPointerException.
 */
package com.zalvania.mapsdk.utils.database.encryption;

/**
 * Scrambles the stored WKB of the map data. The transform is its own inverse (an XOR with a byte
 * pattern made for this project, as the SDK's own can't be had), so the same call stores and reads
 * the bytes.
 */
public class TYEncryption {
    private static final byte[] PATTERN = {0x5a, 0x3c, 0x71, 0x0e};

    public static byte[] encryptBytes(byte[] bytes) {
        byte[] result = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // The pattern repeats every four bytes, so input byte 5 is combined with PATTERN[1],
            // since 5 % 4 is 1.
            result[i] = (byte) (bytes[i] ^ PATTERN[i % PATTERN.length]);
        }
        return result;
    }
}
