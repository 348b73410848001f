// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Keeps the payment session's data. */
public final class SessionStore {
}
