// Stands for the retired Android Market billing service interface (com.android.vending.billing.IMarketBillingService); no Market is reached.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

/** The Market billing service: one call that takes a request bundle and answers with a response bundle. */
public interface IMarketBillingService {
    Bundle sendBillingRequest(Bundle request) throws RemoteException;

    abstract class Stub {
        /** Whatever the binder, the answer is a stand-in service on which nothing is paid. */
        public static IMarketBillingService asInterface(IBinder binder) {
            // Ignores the binder. Generated AIDL code would wrap it in a proxy that calls the
            // remote service.
            return new IMarketBillingService() {
                @Override
                public Bundle sendBillingRequest(Bundle request) {
                    // RESULT_BILLING_UNAVAILABLE: no purchase is made or reported.
                    Bundle response = new Bundle();
                    response.putInt("RESPONSE_CODE", 3);
                    response.putLong("REQUEST_ID", -1);
                    return response;
                }
            };
        }
    }
}
