/*
 * Static array helpers with no shared state: range copies through System.arraycopy, bounds-checked
 * slices, filling with or filtering out nulls, index-safe lookup, joining bytes into a string,
 * taking a sole char, and turning an array into a list. Some methods take an int whose bits pick
 * default values in place of other arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class ArrayUtils extends CommonUtils {
    /**
     * Arguments are destination offset, source start and exclusive source end, so i3 - i2 elements
     * are copied; start 2 and end 5 copy source[2..4] into destination[i..i+2], and an end below
     * the start makes arraycopy throw.
     */
    public static void copyBytes(int i, int i2, int i3, byte[] sourceFrom, byte[] destination) {
        System.arraycopy(sourceFrom, i2, destination, i, i3 - i2);
    }

    public static void copyInts(int i, int i2, int i3, int[] sourceFrom, int[] destination) {
        System.arraycopy(sourceFrom, i2, destination, i, i3 - i2);
    }

    public static void copyObjects(int i, int i2, int i3, Object[] sourceFrom, Object[] destination) {
        System.arraycopy(sourceFrom, i2, destination, i, i3 - i2);
    }

    /** Bits 4 and 8 of {@code i2} select the default start (0) and end (source length). */
    public static void copyObjectsWithDefaults(int i, int i1, int i2, Object[] source, Object[] destination) {
        // The destination offset is always 0 here; flags 12 copy the whole source to the front of
        // destination whatever i and i1 hold.
        copyObjects(0, (i2 & 4) != 0 ? 0 : i, (i2 & 8) != 0 ? source.length : i1, source, destination);
    }

    public static byte[] copyOfRangeBytes(byte[] copyOfRange, int i, int i2) {
        // Arrays.copyOfRange alone pads with zeros when the end is past the length, so the end and
        // the length are first passed to CommonUtils.checkToIndex.
        CommonUtils.checkToIndex(i2, copyOfRange.length);
        byte[] copyOfRange2 = Arrays.copyOfRange(copyOfRange, i, i2);
        return copyOfRange2;
    }

    public static Object[] copyOfRangeObjects(int i, int i2, Object[] copyOfRange) {
        CommonUtils.checkToIndex(i2, copyOfRange.length);
        Object[] copyOfRange2 = Arrays.copyOfRange(copyOfRange, i, i2);
        return copyOfRange2;
    }

    public static void fillNulls(int i, int i2, Object[] fillWithNulls) {
        Arrays.fill(fillWithNulls, i, i2, (Object) null);
    }

    public static ArrayList filterNonNull(Object[] filterNotNullTo) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : filterNotNullTo) {
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public static Object getOrNull(int i, Object[] getOrNull) {
        // A negative or too-large index gives null, as does a stored null element, so callers
        // cannot tell the two apart.
        if (i >= 0 && i < getOrNull.length) {
            return getOrNull[i];
        }
        return null;
    }

    public static String joinBytesToString(byte[] bytes, String separator, Function1 transform, int i) {
        String prefix;
        String postfix;
        // Bit 2 drops the opening bracket, bit 4 the closing one and bit 32 ignores transform;
        // with flags 6 and separator ", ", bytes {1, -2} give "1, -2".
        if ((i & 2) != 0) {
            prefix = "";
        } else {
            prefix = "[";
        }
        if ((i & 4) != 0) {
            postfix = "";
        } else {
            postfix = "]";
        }
        if ((i & 32) != 0) {
            transform = null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        int i2 = 0;
        for (byte b : bytes) {
            i2++;
            if (i2 > 1) {
                sb.append(separator);
            }
            if (transform != null) {
                sb.append((CharSequence) transform.invoke(Byte.valueOf(b)));
            } else {
                // Widening to int prints the signed value, so a byte holding 0xFF appears as -1.
                sb.append((CharSequence) String.valueOf((int) b));
            }
        }
        sb.append(postfix);
        String sb2 = sb.toString();
        return sb2;
    }

    public static char singleChar(char[] chars) {
        int length = chars.length;
        if (length != 0) {
            if (length == 1) {
                return chars[0];
            }
            // More than one element goes to ErrorUtils.fail; the zero char is returned only if
            // that call returns normally.
            ErrorUtils.fail("Array has more than one element.");
            return '\0';
        }
        throw new NoSuchElementException("Array is empty.");
    }

    /**
     * Length 0 gives the shared EmptyList.INSTANCE, length 1 a singleton list, and longer arrays a
     * new ArrayList filled through an ArrayCollection view.
     */
    public static List toListOrEmpty(Object[] toListOrEmpty) {
        int length = toListOrEmpty.length;
        if (length != 0) {
            if (length != 1) {
                return new ArrayList(new ArrayCollection(toListOrEmpty, false));
            }
            return ListUtils.singletonList(toListOrEmpty[0]);
        }
        return EmptyList.INSTANCE;
    }
}
