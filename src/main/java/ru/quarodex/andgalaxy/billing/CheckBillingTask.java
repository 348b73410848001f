/*
 * Sends CHECK_BILLING_SUPPORTED and stores the yes-or-no answer in supported. It is built with
 * start id -1 and returns -1 rather than a request id.
 */
package ru.quarodex.andgalaxy.billing;

import android.os.Bundle;
import android.os.RemoteException;

/** Asks the Market whether in-app billing is supported. */
final class CheckBillingTask extends PendingRequest {
    boolean supported;

    CheckBillingTask(GalaxyBillingService service) {
        super(service, -1);
    }

    @Override
    long run() throws RemoteException {
        Bundle response = GalaxyBillingService.billingService.sendBillingRequest(makeRequest("CHECK_BILLING_SUPPORTED"));
        // supported is true only when RESPONSE_CODE equals the ordinal of RESULT_OK.
        supported = response.getInt("RESPONSE_CODE") == ResponseCode.RESULT_OK.ordinal();
        return -1;
    }
}
