// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Receives the outcome of a purchase. */
public class PurchaseSink {
}
