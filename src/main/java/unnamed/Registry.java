/*
 * Holds JsonCodec settings; the name cache is on unless cleared.
 */
package unnamed;

// Settings of a JsonCodec.
public final class Registry {
    public boolean useNameCache = true;
}
