/*
 * Holds the store owner and the producers for store, factory and extras, none of which change
 * after construction.
 */
package unnamed;

// A view model looked up on first use from the store, factory and extras the producers give.
public class LazyViewModel {
    public final StoreOwner storeOwner;
    public final Producer storeProducer;
    public final Producer factoryProducer;
    public final Producer extrasProducer;

    public LazyViewModel(StoreOwner storeOwner, Producer storeProducer, Producer factoryProducer, Producer extrasProducer) {
        this.storeOwner = storeOwner;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }
}
