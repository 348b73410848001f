// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Event carrying the consent answer. */
public final class ConsentEvent {
    public final ConsentResult result;

    public ConsentEvent(ConsentResult result) {
        this.result = result;
    }
}
