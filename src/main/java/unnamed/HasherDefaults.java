/*
 * A process-wide static int that starts at zero and can be changed by anyone.
 */
package unnamed;

/** Default hasher setting read before hashing (unused by the 128-bit hasher). */
public final class HasherDefaults {
    public static int value;
}
