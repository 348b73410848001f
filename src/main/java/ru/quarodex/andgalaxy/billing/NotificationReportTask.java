/*
 * Builds the purchase-information request from the notification ids and the nonce the billing
 * server issued, then sends it through the bound billing service. PendingRequest decides whether
 * it runs at once or waits for the binding.
 */
package ru.quarodex.andgalaxy.billing;

import android.os.Bundle;
import android.os.RemoteException;

/** Asks the Market for the purchases behind the given notifications, signed with the server's nonce. */
final class NotificationReportTask extends PendingRequest {
    private final String[] notifyIds;
    private final long nonce;

    NotificationReportTask(GalaxyBillingService service, int startId, String[] notifyIds, long nonce) {
        super(service, startId);
        this.notifyIds = notifyIds;
        this.nonce = nonce;
    }

    @Override
    long run() throws RemoteException {
        Bundle request = makeRequest("GET_PURCHASE_INFORMATION");
        request.putLong("NONCE", nonce);
        request.putStringArray("NOTIFY_IDS", notifyIds);
        // A response without a request id gives -1, so PendingRequest does not file this task for
        // a later answer.
        return GalaxyBillingService.billingService.sendBillingRequest(request).getLong("REQUEST_ID", -1);
    }
}
