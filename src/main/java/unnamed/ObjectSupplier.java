/*
 * Single-method source of an untyped value, fetched on each call to get.
 */
package unnamed;

public interface ObjectSupplier {
    Object get();
}
