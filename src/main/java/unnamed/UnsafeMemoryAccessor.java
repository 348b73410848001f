/*
 * Byte and boolean access goes through UnsafeHelper, which picks one of two helper paths by its
 * unsafeEnabled flag on every call. Float and double access casts the object given to the
 * constructor to Unsafe and stores raw bit patterns through int and long reads and writes. Read
 * methods take the offset first and the target second, while write methods take the target first.
 */
package unnamed;

import sun.misc.Unsafe;

/**
 * {@link MemoryAccessor} backed by sun.misc.Unsafe.
 */
public final class UnsafeMemoryAccessor extends MemoryAccessor {
    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (UnsafeHelper.unsafeEnabled) {
            UnsafeHelper.putByteUnsafe(target, offset, value);
        } else {
            UnsafeHelper.putByteSafe(target, offset, value);
        }
    }
    @Override
    public final boolean getBoolean(long offset, Object target) {
        if (UnsafeHelper.unsafeEnabled) {
            return UnsafeHelper.getBooleanUnsafe(offset, target);
        } else {
            return UnsafeHelper.getBooleanSafe(offset, target);
        }
    }
    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (UnsafeHelper.unsafeEnabled) {
            // Booleans are stored as one byte, 1 for true and 0 for false, on either path.
            UnsafeHelper.putByteUnsafe(target, offset, value ? (byte) 1 : (byte) 0);
        } else {
            UnsafeHelper.putByteSafe(target, offset, value ? (byte) 1 : (byte) 0);
        }
    }
    @Override
    public final float getFloat(long offset, Object target) {
        // The four bytes at the offset are read as an int and reinterpreted as a float, with no
        // conversion.
        return Float.intBitsToFloat(((Unsafe) unsafe).getInt(target, offset));
    }
    @Override
    public final void putFloat(Object target, long offset, float value) {
        // floatToIntBits folds every NaN into one canonical bit pattern before it is stored.
        int intValue = Float.floatToIntBits(value);
        ((Unsafe) unsafe).putInt(target, offset, intValue);
    }
    @Override
    public final double getDouble(long offset, Object target) {
        return Double.longBitsToDouble(((Unsafe) unsafe).getLong(target, offset));
    }
    @Override
    public final void putDouble(Object target, long offset, double value) {
        // doubleToLongBits folds every NaN into one canonical pattern, and the other doubles keep
        // their exact 64-bit form.
        long longValue = Double.doubleToLongBits(value);
        ((Unsafe) unsafe).putLong(target, offset, longValue);
    }
    /**
     * The object passed here must be a sun.misc.Unsafe, because the float and double methods cast
     * it to that type.
     */
    public UnsafeMemoryAccessor(Object unsafe) {
        super(unsafe);
    }
}
