package unnamed;

/**
 * An event of the embedded payment sheet (e.g. PaymentFinishedEvent).
 */
public interface PaymentEvent {
}
