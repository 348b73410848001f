/*
 * Purchase request. It sends the product id and optional payload through the bound billing
 * service, then launches the returned buy page from the service's context. The response's request
 * id lets the later answer be matched.
 */
package ru.quarodex.andgalaxy.billing;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

/** Asks the Market to buy a product and opens the buy page it answers with. */
final class RequestPurchaseTask extends PendingRequest {
    private final String productId;
    private final String developerPayload;

    RequestPurchaseTask(GalaxyBillingService service, String productId, String developerPayload) {
        // A start id of -1 means this request is not tied to a service start command.
        super(service, -1);
        this.productId = productId;
        this.developerPayload = developerPayload;
    }

    @Override
    long run() throws RemoteException {
        Bundle request = makeRequest("REQUEST_PURCHASE");
        request.putString("ITEM_ID", productId);
        // When there is no payload, the payload key is left out of the bundle entirely.
        if (developerPayload != null) {
            request.putString("DEVELOPER_PAYLOAD", developerPayload);
        }
        Bundle response = GalaxyBillingService.billingService.sendBillingRequest(request);
        PendingIntent buyPage = response.getParcelable("PURCHASE_INTENT");
        if (buyPage != null) {
            try {
                // A canceled pending intent is ignored, and the request id is still returned.
                buyPage.send(service, 0, new Intent());
            } catch (PendingIntent.CanceledException e) {
            }
        }
        return response.getLong("REQUEST_ID", -1);
    }
}
