// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Unbinds the service connection when the callback ends. */
public final class UnbindAction {
    public final Object callback;
    public final int kind;

    public UnbindAction(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }
}
