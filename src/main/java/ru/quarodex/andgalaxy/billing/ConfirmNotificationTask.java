/*
 * Builds a CONFIRM_NOTIFICATIONS request carrying NOTIFY_IDS and returns the request id from the
 * billing service's answer.
 */
package ru.quarodex.andgalaxy.billing;

import android.os.Bundle;
import android.os.RemoteException;

/** Tells the Market that the given purchase notifications have been handled. */
final class ConfirmNotificationTask extends PendingRequest {
    private final String[] notifyIds;

    ConfirmNotificationTask(GalaxyBillingService service, int startId, String[] notifyIds) {
        super(service, startId);
        this.notifyIds = notifyIds;
    }

    @Override
    long run() throws RemoteException {
        Bundle request = makeRequest("CONFIRM_NOTIFICATIONS");
        request.putStringArray("NOTIFY_IDS", notifyIds);
        // A missing REQUEST_ID gives -1, the same value CheckBillingTask returns.
        return GalaxyBillingService.billingService.sendBillingRequest(request).getLong("REQUEST_ID", -1);
    }
}
