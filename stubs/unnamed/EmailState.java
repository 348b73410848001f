// Stands for the RuStore Pay SDK (internal part, email screen); the payment service itself is not rebuilt.
package unnamed;

/** A state of the email screen. */
public interface EmailState {
}
