/*
 * Holds one mutable reference of type Object, null until it is assigned.
 */
package unnamed;

/** Holds the function that turns a digest into the cached value. */
public final class HashHolder {
    public Object function;
}
