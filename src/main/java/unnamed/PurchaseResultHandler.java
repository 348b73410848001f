/*
 * One-argument callback bound to a PayViewModel, with its behaviour chosen by index. Index 0 and
 * any unknown index pass a Throwable to onError, index 1 handles a payment invoice, and index 2
 * handles a purchase invoice. Both invoice cases record the invoice's purchase type in the shared
 * payment state, emit an event and then open the invoice URL. Every path returns Unit.
 */
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseType;
import ru.rustore.sdk.pay.model.Url;

public final class PurchaseResultHandler extends Lambda implements Function1 {
    public final int index;
    public final PayViewModel viewModel;

    public PurchaseResultHandler(PayViewModel viewModel, int index) {
        super(1);
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        PayViewModel viewModel = this.viewModel;
        switch (index) {
            case 0: {
                // The argument's type must match the index, or the cast throws ClassCastException.
                Throwable error = (Throwable) o;
                viewModel.onError(error);
                return unit;
            }
            case 1: {
                PaymentInvoiceInfo invoice = (PaymentInvoiceInfo) o;
                PurchaseTypeUpdater updater = viewModel.purchaseTypeUpdater;
                PurchaseType purchaseType = invoice.purchaseType;
                PaymentStateRepository repository = updater.repository;
                PaymentState state = repository.holder.state;
                // When no state is held yet, the copy is skipped, but the event and navigation
                // below still happen.
                if (state != null) {
                    // The held state is replaced by a copy that carries this invoice's purchase
                    // type, so later readers of the holder see it.
                    PaymentState updated = PaymentState.copy(state, purchaseType, null, 23);
                    PaymentStateHolder holder = repository.holder;
                    holder.state = updated;
                }
                // The event is emitted before the payment URL is opened.
                viewModel.events.emit(PaymentInvoiceEvent.INSTANCE);
                UrlRouter router = viewModel.router;
                Url url = invoice.url;
                router.navigator.openPaymentUrl(url);
                return unit;
            }
            case 2: {
                PurchaseInvoiceInfo invoice = (PurchaseInvoiceInfo) o;
                PurchaseTypeUpdater updater = viewModel.purchaseTypeUpdater;
                PurchaseType purchaseType = invoice.purchaseType;
                PaymentStateRepository repository = updater.repository;
                PaymentState state = repository.holder.state;
                if (state != null) {
                    PaymentState updated = PaymentState.copy(state, purchaseType, null, 23);
                    PaymentStateHolder holder = repository.holder;
                    holder.state = updated;
                }
                // Mirrors the payment case but emits the purchase event and opens the URL through
                // openPurchaseUrl.
                viewModel.events.emit(PurchaseInvoiceEvent.INSTANCE);
                UrlRouter router = viewModel.router;
                Url url = invoice.url;
                router.navigator.openPurchaseUrl(url);
                return unit;
            }
            default: {
                Throwable error = (Throwable) o;
                viewModel.onError(error);
                return unit;
            }
        }
    }
}
