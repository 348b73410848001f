// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;

/** The SBP payment screen's model. */
public final class SbpPayViewModel {
    public final ScreenStateStore screenState = new ScreenStateStore();
    public final SbpPaymentInteractor interactor = new SbpPaymentInteractor();
    public final PurchaseId purchaseId;
    public final InvoiceId invoice;
    public final List subscriptions = new ArrayList();

    public SbpPayViewModel(PurchaseId purchaseId, InvoiceId invoice) {
        this.purchaseId = purchaseId;
        this.invoice = invoice;
    }

    public InvoiceId invoiceId() {
        return invoice;
    }
}
