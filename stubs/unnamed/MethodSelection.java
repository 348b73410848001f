// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment method chosen last, and its announcements. */
public final class MethodSelection {
    public volatile Provider selected;
    public final EventChannel channel = new EventChannel();
}
