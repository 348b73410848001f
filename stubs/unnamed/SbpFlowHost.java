// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.function.Consumer;

/** The screen model of a fast payment system payment. */
public abstract class SbpFlowHost {
    public SbpAnalytics analytics;
    public ActivePurchaseState activePurchaseState;
    public Consumer payloadHandler;
    public EventEmitter events;
    public SbpIntentLauncher intentLauncher;
    public int paymentCode;

    public static int getPaymentCode(SbpFlowHost host) {
        return host.paymentCode;
    }

    public abstract void handleError(Throwable error);

    public static final class ActivePurchaseState {
        public Store store;
    }

    public static final class Store {
        public Current current;
    }

    public static final class Current {
        public SelectionHolder selection;
        public PurchaseInfo purchaseInfo;
    }
}
