// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A purchase sheet's state: its purchase, payment and current step. */
public final class SimpleSheetState implements SheetState {
    public final BaseData data;
    public final Object payment;
    public final PaymentStep step;
    public final boolean finished;

    public SimpleSheetState(BaseData data, Object payment, PaymentStep step, boolean finished) {
        this.data = data;
        this.payment = payment;
        this.step = step;
        this.finished = finished;
    }

    /** The Kotlin copy with defaults: only the step is replaced here (a null keeps the old one). */
    public static SimpleSheetState copy(SimpleSheetState state, Object a, Object b, Object step, Object c, Object d, int mask) {
        PaymentStep newStep = step instanceof PaymentStep ? (PaymentStep) step : state.step;
        return new SimpleSheetState(state.data, state.payment, newStep, state.finished);
    }
}
