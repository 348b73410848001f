// Stands for the RuStore SDK's reactive library (ru.rustore.sdk.reactive, internal part); not served by any registry.
package unnamed;

/** A Single that runs the action when it is disposed. */
public final class DisposeHook {
    public final ResultSupplier action;

    public DisposeHook(ResultSupplier action) {
        this.action = action;
    }
}
