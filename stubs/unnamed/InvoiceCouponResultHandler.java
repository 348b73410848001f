// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.pay.model.InvoiceId;

/** Applies a coupon result to an invoice purchase: the coupon shows as applied. */
public final class InvoiceCouponResultHandler implements Function1 {
    public final Function1 setState;
    public final InvoicePurchaseState state;
    public final Function1 emitEvent;
    public final CouponApplier applier;
    public final InvoiceId invoiceId;

    public InvoiceCouponResultHandler(Function1 setState, InvoicePurchaseState state, Function1 emitEvent, CouponApplier applier, InvoiceId invoiceId) {
        this.setState = setState;
        this.state = state;
        this.emitEvent = emitEvent;
        this.applier = applier;
        this.invoiceId = invoiceId;
    }

    @Override
    public Object invoke(Object result) {
        return setState.invoke(InvoicePurchaseState.copy(state, null, new CouponApplied(state.couponState.getInput()), null, null, null, 253));
    }
}
