// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The products of the current payment. */
public final class ProductsState {
    public Object items = EmptyItems.INSTANCE;
}
