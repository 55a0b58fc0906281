/*
 * In-memory GZIP round trip: compress writes the bytes through a GZIPOutputStream into a byte
 * buffer, and decompress reads a GZIPInputStream over the bytes in 4096-byte chunks until it ends.
 * Input that isn't GZIP makes the GZIPInputStream constructor throw an IOException.
 */
package com.zalvania.mapsdk.utils.database.encryption;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * GZIP of the map data's geometry bytes.
 */
public class TYGZipUtils {

    public static byte[] compress(byte[] bytes) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(bytes);
        }
        return out.toByteArray();
    }

    public static byte[] decompress(byte[] bytes) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 once the compressed stream is exhausted, which ends the loop.
            while ((n = gzip.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }
}
