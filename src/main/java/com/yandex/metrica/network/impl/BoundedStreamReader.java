/*
 * Reads a stream that a supplier opens on demand into a byte array with a soft size cap, and turns
 * each failure in getting, reading or closing the stream into an empty array instead of an
 * exception.
 */
package com.yandex.metrica.network.impl;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import unnamed.StreamUtils;
import unnamed.ResultSupplier;

public final class BoundedStreamReader {

    public static final BoundedStreamReader instance = new BoundedStreamReader();

    private BoundedStreamReader() {}

    // Stops reading once more than limit bytes were collected; any failure yields an empty array.
    public static byte[] readBytes(int limit, ResultSupplier streamGetter) {
        InputStream is;
        try {
            is = (InputStream) streamGetter.invoke();
        } catch (Throwable th) {
            return new byte[0];
        }
        if (is == null) {
            return new byte[0];
        }
        byte[] byteArray = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                int totalLength = 0;
                byte[] data = new byte[8192];
                int bytesRead;
                while (-1 != (bytesRead = is.read(data))) {
                    // The limit is tested before each chunk is written, so up to one more
                    // 8192-byte chunk can pass it. With limit 10000, chunks of 8192 give totals of
                    // 8192 and then 16384, and the third read breaks, so 16384 bytes are returned.
                    if (totalLength > limit) {
                        break;
                    }
                    if (bytesRead > 0) {
                        out.write(data, 0, bytesRead);
                        totalLength += bytesRead;
                    }
                }
                byteArray = out.toByteArray();
            } catch (Throwable readError) {
                // A failed read leaves byteArray unset, so an empty array is returned after closing
            }
            out.close();
        } catch (Throwable th2) {
            try {
                StreamUtils.closeFinally(is, th2);
            } catch (Throwable closeError) {}
            return new byte[0];
        }
        try {
            // A close failure throws away data that was already read.
            is.close();
        } catch (Throwable closeError) {
            return new byte[0];
        }
        return byteArray != null ? byteArray : new byte[0];
    }
}
