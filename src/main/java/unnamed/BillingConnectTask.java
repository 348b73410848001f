/*
 * Sets up a Play Billing client from the shared SessionFields when the task runs: it builds a
 * client whose purchases listener does nothing, then starts the connection with a
 * BillingStateListener that receives the worker and UI executors and the same session fields.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class BillingConnectTask extends SafeRunnable {
    public final SessionFields connectionParams;

    public BillingConnectTask(SessionFields sessionFields, com.yandex.metrica.impl.ob.i metricaImpl) {
        super(1);
        this.connectionParams = sessionFields;
    }

    @Override
    public final void runSafely() {
        SessionFields sessionFields = this.connectionParams;
        // enablePendingPurchases is called before build because the billing library refuses to
        // build a client without it.
        BillingClient build = BillingClient.newBuilder((Context) sessionFields.context).setListener(new NoOpPurchasesListener()).enablePendingPurchases().build();
        Executor workerExecutor = (Executor) sessionFields.workerExecutor;
        Executor uiExecutor = (Executor) sessionFields.uiExecutor;
        Looper mainLooper = Looper.getMainLooper();
        new Handler(mainLooper);
        new HashSet<>();
        build.startConnection(new BillingStateListener(workerExecutor, uiExecutor, sessionFields));
    }
}
