/*
 * Holds one process-wide mutable int in a static field. The abstract class is never instantiated
 * for it.
 */
package unnamed;

public abstract class ConfigFlags {
    public static int value;
}
