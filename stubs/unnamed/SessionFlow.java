// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A state stream of the payment session; nobody collects it in the stand-in. */
public final class SessionFlow {
    public volatile Object value;

    public void emit(Object newValue) {
        this.value = newValue;
    }
}
