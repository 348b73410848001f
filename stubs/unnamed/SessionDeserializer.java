// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Reads a stored session; the reading itself is PaymentActionFunction's id 16. */
public final class SessionDeserializer {
    public final MapParser mapParser = new MapParser();
    public final ErrorLogger errorLogger = new ErrorLogger();
}
