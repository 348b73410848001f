// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** An ERIP payment was started. */
public final class EripStarted {
    public static final EripStarted INSTANCE = new EripStarted();
}
