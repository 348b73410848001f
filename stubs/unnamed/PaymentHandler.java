// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;

/** Runs the purchase sheet's payments; the payment service is not rebuilt, so a payment ends cancelled. */
public final class PaymentHandler {
    public final StepResolver stepResolver = new StepResolver();

    /** The result a finished step gives. */
    public static Object resultFor(PaymentStep step) {
        return null;
    }

    /** Ends the sheet's payment with the given result. */
    public static void finish(SheetState state, Object result, Function1 onState, Function1 onFinish) {
        onFinish.invoke(result);
    }

    /** Starts a payment: the stand-in service has none, so it finishes at once without a result. */
    public void start(String primaryKey, String secondaryKey, int typeCode, int mode, Object payment, SheetState state, boolean retry, Function1 onState, Function1 onLoading, Function1 onFinish) {
        onFinish.invoke(null);
    }
}
