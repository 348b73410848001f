/*
 * Bounds check for a byte range within a buffer of a given size, plus a shared zero-length array.
 */
package unnamed;

public abstract class ByteChecks {
    public static final byte[] emptyBytes = new byte[0];

    public static void checkOffsetAndCount(long size, long offset, long count) {
        // One OR tests both values for a negative sign. Writing size - offset avoids overflowing
        // offset + count. Example: size 10, offset 4, count 7 gives 6 < 7, so it throws.
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }
}
