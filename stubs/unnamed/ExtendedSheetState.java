// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A purchase sheet's state: its purchase, payment and current step. */
public final class ExtendedSheetState implements SheetState {
    public final PaymentData data;
    public final Object payment;
    public final PaymentStep step;
    public final boolean finished;

    public ExtendedSheetState(PaymentData data, Object payment, PaymentStep step, boolean finished) {
        this.data = data;
        this.payment = payment;
        this.step = step;
        this.finished = finished;
    }

    /** The Kotlin copy with defaults: only the step is replaced here (a null keeps the old one). */
    public static ExtendedSheetState copy(ExtendedSheetState state, Object a, Object b, Object step, Object c, Object d, Object e, int mask) {
        // Ignores mask, unlike Kotlin's copy$default, which sets each argument, null too, whose
        // mask bit is clear.
        PaymentStep newStep = step instanceof PaymentStep ? (PaymentStep) step : state.step;
        return new ExtendedSheetState(state.data, state.payment, newStep, state.finished);
    }
}
