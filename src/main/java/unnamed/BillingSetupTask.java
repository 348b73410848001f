/*
 * Starts a billing-client connection as a task. connect builds a BillingClient from the settings
 * context, with a purchase listener and pending purchases enabled. It then passes connection state
 * callbacks to a ConnectionListener, which also holds the external listener and the params.
 */
package unnamed;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

public final class BillingSetupTask extends BaseTask {

    public final SettingsSource params;

    public final com.yandex.metrica.impl.ob.i listener;

    public BillingSetupTask(SettingsSource params, com.yandex.metrica.impl.ob.i listener) {
        super(1);
        this.params = params;
        this.listener = listener;
    }

    @Override
    public final void connect() {
        SettingsSource params = this.params;

        // params.context must actually be a Context, or this cast throws ClassCastException.
        BillingClient client = BillingClient.newBuilder((Context) params.context)
            .setListener(new PurchaseListener())
            .enablePendingPurchases()
            .build();

        // getClass() serves only as a null check on the built client.
        client.getClass();

        ConnectionListener clientProxy = new ConnectionListener(listener, client, params);

        // startConnection returns immediately, and setup results reach clientProxy later.
        client.startConnection(clientProxy);
    }

}
