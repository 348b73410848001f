// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Wraps the store of the payment configuration state. */
public final class StateHolderWrapper {
    public ConfigStore store;
}
