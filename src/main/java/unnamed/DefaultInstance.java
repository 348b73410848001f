/*
 * Holds a single shared Provider in a public static final field.
 */
package unnamed;

// Singleton
public final class DefaultInstance implements Provider {
    public static final DefaultInstance instance = new DefaultInstance();
}
