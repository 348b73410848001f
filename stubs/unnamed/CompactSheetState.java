// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A purchase sheet's state: its purchase, payment and current step. */
public final class CompactSheetState implements SheetState {
    public final PaymentData data;
    public final Object payment;
    public final PaymentStep step;

    public CompactSheetState(PaymentData data, Object payment, PaymentStep step) {
        this.data = data;
        this.payment = payment;
        this.step = step;
    }

    /** The Kotlin copy with defaults: only the step is replaced here (a null keeps the old one). */
    public static CompactSheetState copy(CompactSheetState state, Object a, Object b, Object step, Object c, boolean e, Object f, int mask) {
        PaymentStep newStep = step instanceof PaymentStep ? (PaymentStep) step : state.step;
        return new CompactSheetState(state.data, state.payment, newStep);
    }
}
