/*
 * A marker interface that declares no methods and adds no behaviour.
 */
package unnamed;

public interface StoreOwner {
}
