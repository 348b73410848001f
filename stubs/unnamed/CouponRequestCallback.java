// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.pay.model.InvoiceId;

/** Logs a failed coupon request. */
public final class CouponRequestCallback implements Function1 {
    public final CouponApplier applier;
    public final String code;
    public final int typeCode;
    public final InvoiceId invoiceId;
    public final int position;
    public final int kind;

    public CouponRequestCallback(CouponApplier applier, String code, int typeCode, InvoiceId invoiceId, int position, int kind) {
        this.applier = applier;
        this.code = code;
        this.typeCode = typeCode;
        this.invoiceId = invoiceId;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object error) {
        android.util.Log.w("RuStorePay", "Coupon request failed: " + code, (Throwable) error);
        return kotlin.Unit.INSTANCE;
    }
}
