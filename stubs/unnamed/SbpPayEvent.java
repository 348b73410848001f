// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The user's tap on the SBP pay button. */
public final class SbpPayEvent {
}
