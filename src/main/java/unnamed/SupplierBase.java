/*
 * A single-method supplier; implementations decide what each get() returns.
 */
package unnamed;

/** Supplies a value on each get(). */
public interface SupplierBase {
    Object get();
}
