// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Hands the emitter of a Single to its producer. */
public final class EmitterHolder {
    public Emitter emitter;
}
