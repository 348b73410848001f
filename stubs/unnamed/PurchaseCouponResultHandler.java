// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.pay.model.InvoiceId;

/** Applies a coupon result to a product purchase (kind 0) or a confirmed one (kind 1). */
public final class PurchaseCouponResultHandler implements Function1 {
    public final Function1 setState;
    public final PurchaseState state;
    public final Function1 emitEvent;
    public final CouponApplier applier;
    public final int typeCode;
    public final InvoiceId invoiceId;
    public final int kind;

    public PurchaseCouponResultHandler(Function1 setState, PurchaseState state, Function1 emitEvent, CouponApplier applier, int typeCode, InvoiceId invoiceId, int kind) {
        this.setState = setState;
        this.state = state;
        this.emitEvent = emitEvent;
        this.applier = applier;
        this.typeCode = typeCode;
        this.invoiceId = invoiceId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        if (state instanceof ProductPurchaseState) {
            ProductPurchaseState product = (ProductPurchaseState) state;
            return setState.invoke(ProductPurchaseState.copy(product, null, new CouponApplied(product.couponState.getInput()), null, null, null, null, 4093));
        }
        ConfirmedPurchaseState confirmed = (ConfirmedPurchaseState) state;
        return setState.invoke(ConfirmedPurchaseState.copy(confirmed, null, new CouponApplied(confirmed.couponState.getInput()), null, null, false, null, 4093));
    }
}
