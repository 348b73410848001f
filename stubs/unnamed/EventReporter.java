// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Sends the payment pages' analytics events; the stand-in sends none. */
public final class EventReporter {
}
