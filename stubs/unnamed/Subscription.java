// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A running subscription that can be cancelled. */
public interface Subscription {
    void cancel();
}
