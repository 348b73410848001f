/*
 * View model that turns payment failures into PurchaseResult objects and publishes them through
 * the result dispatcher. The constructor pulls its collaborators from the ServiceLocator, so the
 * pay client must be initialized before this is created; it also builds a coroutine scope and a
 * launcher over that scope. reportPurchaseError logs an error and then calls reportFailure, which
 * attaches the latest purchase only while a payment session is current. sendPurchaseResult copies
 * each purchase field, or null, into the result. onCleared disposes each handle in disposables.
 */
package unnamed;

import java.util.ArrayList;

import kotlinx.coroutines.DisposableHandle;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.OrderId;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;
import ru.rustore.sdk.pay.model.Quantity;
import ru.rustore.sdk.pay.model.RuStorePaymentException;

public final class PaymentFailureReporter extends DisposableViewModel {
    public final ErrorLogger errorLogger;
    public final ProductStore productStore;
    public final PurchaseCoordinator purchaseCoordinator;
    public final PaymentStore paymentStore;
    public final MultiServiceAdapter launcher;
    public final ConfigHolder configHolder;
    /**
     * Each element must be a DisposableHandle, because onCleared casts each one before disposing
     * it.
     */
    public final ArrayList disposables;
    public final ErrorReporter resultDispatcher;
    public final PayCoroutineScope coroutineScope;
    public final FeatureFlags featureFlags;
    public int counter;
    /** What the SBP page's redirects use: its router, active purchase, redirect URLs, screen state and status loader. */
    public final PaymentRouter router = new PaymentRouter();
    public final PaymentActionController paymentActionController = new PaymentActionController();
    public final UrlRewriter successUrlConfig = new UrlRewriter();
    public final UrlRewriter failUrlConfig = new UrlRewriter();
    public final StateHolder<Object> screenState = new StateHolder<>(null);
    public final PurchaseStatusLoader purchaseStatusLoader = new PurchaseStatusLoader();

    public PaymentFailureReporter() throws RuStorePaymentException.RuStorePayClientNotCreated {
        super();

        PurchaseCoordinator purchaseCoordinator;
        PaySettings settings;
        Analytics analytics;
        PaymentsConfig paymentsConfig;

        ServiceLocator locator = ServiceLocator.instance;

        // A missing ServiceLocator instance means the pay client was never set up, so construction
        // fails instead of leaving the store fields unset.
        if (locator == null) {
            throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it", null, 2, null);
        } else {
            this.paymentStore = (PaymentStore) locator.paymentStore.getValue();
            this.productStore = (ProductStore) locator.productStore.getValue();
            this.featureFlags = (FeatureFlags) locator.featureFlags.getValue();
            settings = (PaySettings) locator.settings.getValue();
            purchaseCoordinator = (PurchaseCoordinator) locator.purchaseCoordinator.getValue();
            this.configHolder = (ConfigHolder) locator.configHolder.getValue();
            analytics = (Analytics) locator.analytics.getValue();
            paymentsConfig = (PaymentsConfig) locator.paymentsConfig.getValue();
            this.resultDispatcher = (ErrorReporter) locator.resultDispatcher.getValue();
            this.purchaseCoordinator = purchaseCoordinator;
            this.errorLogger = (ErrorLogger) locator.errorLogger.getValue();

            // The launcher is built on this same scope, so both use PayDispatchers.context.
            this.coroutineScope = new PayCoroutineScope(PayDispatchers.context);
            this.launcher = new MultiServiceAdapter(this.coroutineScope);
            this.disposables = new ArrayList();
        }
    }

    @Override
    public final void onCleared() {
        ArrayList disposables = this.disposables;
        // The loop runs by index up to the size read at the start. An element that is not a
        // DisposableHandle throws ClassCastException and stops the remaining disposals.
        int size = disposables.size();
        int i = 0;

        while (i < size) {
            Object element = disposables.get(i);
            i++;
            ((DisposableHandle) element).dispose();
        }

    }

    public final void reportPurchaseError(String message) {
        // This error object is used only for logging; reportFailure builds its own exception from
        // the same message.
        RuStorePaymentException.RuStorePaymentCommonException error = new RuStorePaymentException.RuStorePaymentCommonException(message, null, 2, null);

        ErrorLogger errorLogger = this.errorLogger;
        Logging.error(errorLogger.logger, error);

        this.reportFailure(message);
    }

    public final void sendPurchaseResult(PurchaseRecord purchase, String message) {
        OrderId a;
        // Each field is read only when purchase is non-null. A null purchase therefore yields a
        // result whose purchase fields and flag are all null, with only the error set.
        if (purchase != null) {
            a = purchase.orderId;
        } else {
            a = null;
        }

        ProductId b;
        if (purchase != null) {
            b = purchase.productId;
        } else {
            b = null;
        }

        PurchaseId c;
        if (purchase != null) {
            c = purchase.purchaseId;
        } else {
            c = null;
        }

        InvoiceId d;
        if (purchase != null) {
            d = purchase.invoiceId;
        } else {
            d = null;
        }

        PurchaseType e;
        if (purchase != null) {
            e = purchase.purchaseType;
        } else {
            e = null;
        }

        ProductType f = purchase != null ? purchase.productType : null;

        Quantity g;
        if (purchase != null) {
            // Quantity comes from the nested details object, so details must be non-null whenever
            // purchase is.
            g = purchase.details.getQuantity();
        } else {
            g = null;
        }

        Boolean h;
        if (purchase != null) {
            // The primitive flag is boxed so that null can stand for having no purchase.
            h = Boolean.valueOf(purchase.purchaseFlag);
        } else {
            h = null;
        }

        RuStorePaymentException.RuStorePaymentCommonException pe;

        pe = new RuStorePaymentException.RuStorePaymentCommonException(message, null, 2, null);

        // The constructor takes purchaseId before productId, the reverse of the order the locals
        // are read in, and takes quantity before the purchase type.
        PurchaseResult purchaseResult = new PurchaseResult(a, c, b, d, g, e, h, f, pe);
        ErrorReporter resultDispatcher = this.resultDispatcher;
        // getClass() throws NullPointerException if the dispatcher is null, before publish is
        // reached.
        resultDispatcher.getClass();
        resultDispatcher.results.publish(purchaseResult, false);
    }

    /** reportFailure, under the name the SBP page calls it by. */
    public final void finishWithError(String message) {
        reportFailure(message);
    }

    public final void reportFailure(String message) {
        // Example: with a current session, the latest purchase goes into the result, and that
        // purchase may itself be null; with no session, the result carries only the message.
        PaymentSession session = this.featureFlags.holder.current.value;
        if (session != null) {
            PurchaseRecord purchase = this.purchaseCoordinator.holder.latest.value;
            this.sendPurchaseResult(purchase, message);
            return;
        }
        if (session == null) {
            this.sendPurchaseResult(null, message);
        }
    }
}
