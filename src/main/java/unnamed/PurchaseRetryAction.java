/*
 * Sends a purchase request for one PurchaseId and retries it, with the kind choosing the role. The
 * default role posts a loading state, sends the request and routes its failures to a kind-0
 * action. Kind 0 either retries a network failure after a delay by scheduling a new kind-1 action
 * or shows an error. All actions in the chain share one reporter's counter and disposables, so the
 * retry limit applies across the whole chain.
 */
package unnamed;

import kotlin.Unit;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class PurchaseRetryAction extends BaseLambda implements OneArgFunction {
    public final int kind;
    public final PaymentFailureReporter reporter;
    public final PurchaseId purchaseId;

    public PurchaseRetryAction(PaymentFailureReporter paymentFailureReporter, PurchaseId purchaseId, int i) {
        super(1);
        this.kind = i;
        this.reporter = paymentFailureReporter;
        this.purchaseId = purchaseId;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        PurchaseId purchaseId = this.purchaseId;
        PaymentFailureReporter paymentFailureReporter = this.reporter;
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                // Incremented before the check on every failure, not only network failures; from
                // 0, failures 1 to 4 retry and the fifth reaches showError.
                paymentFailureReporter.counter++;
                // Only these three network exceptions retry; any other throwable goes straight to
                // showError, even when the counter is low.
                if ((th instanceof UnknownHostException) || (th instanceof ConnectException) || (th instanceof SocketTimeoutException)) {
                    if (paymentFailureReporter.counter < 5) {
                        // Network failure: retry after a delay of 5000 ms.
                        SingleOperator delayed = Delays.delay(new CallableSingle(RetryTrigger.DEFAULT, 1), 5000L);
                        SubscriptionHandle subscription = Subscriptions.subscribe(delayed, Callbacks.IGNORE_ERROR, new PurchaseRetryAction(paymentFailureReporter, purchaseId, 1));
                        // Stored with the request subscriptions in the reporter's disposables, so
                        // the pending retry is kept in the same collection.
                        paymentFailureReporter.disposables.add(subscription);
                        return unit;
                    }
                }
                String localizedMessage = th.getLocalizedMessage();
                // getLocalizedMessage can return null, so a fixed text is shown instead.
                if (localizedMessage == null) {
                    localizedMessage = "Error occurred during payment by mobile phone account";
                }
                paymentFailureReporter.showError(localizedMessage);
                return unit;
            default:
                // The argument is ignored in this role; the loading state is posted before the
                // request is built.
                paymentFailureReporter.stateEvents.post(LoadingState.INSTANCE);
                ConfigHolder configHolder = paymentFailureReporter.paymentProvider;
                ApiProvider apiProvider = configHolder.paymentModule.apiModule.apiProvider;
                CallableSingle purchaseSource = new CallableSingle(new PurchaseIdTask(purchaseId, 1), 1);
                SchedulerHolder defaultScheduler = SchedulerProvider.DEFAULT;
                AppScheduler background = SchedulerProvider.background();
                SchedulerSingle request = SingleFactory.create(background, purchaseSource, background);
                IndexedMapper mapper = new IndexedMapper(18, apiProvider.api);
                SingleOperator mapped = SingleTransforms.transform(new SingleOperator(request, mapper, 1), Callbacks.DEFAULT_TRANSFORM);
                AppScheduler foreground = SchedulerProvider.foreground();
                // The kind-0 action receives failures and IndexedCallback 21 receives the result,
                // which closes the retry loop.
                SubscriptionHandle subscription = Subscriptions.subscribe(new SchedulerSingle(mapped, foreground, 0), new PurchaseRetryAction(paymentFailureReporter, purchaseId, 0), new IndexedCallback(21, paymentFailureReporter));
                paymentFailureReporter.disposables.add(subscription);
                return unit;
        }
    }
}
