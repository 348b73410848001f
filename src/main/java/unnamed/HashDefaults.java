/*
 * A single mutable static int, shared across the process and starting at zero.
 */
package unnamed;

/** Default hash seed setting read before hashing (unused by the 128-bit hasher). */
public final class HashDefaults {
    public static int value;
}
