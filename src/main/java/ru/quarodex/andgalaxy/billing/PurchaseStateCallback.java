/*
 * Last hop of the verification flow. Whatever the billing server answered is passed on unparsed,
 * together with the signed data it judged, into the billing service as a new start command.
 */
package ru.quarodex.andgalaxy.billing;

import android.content.Context;
import android.content.Intent;

import ru.quarodex.andgalaxy.http.HttpRequest;

/**
 * Hears the billing server's verdict on the Market's signed purchase data and hands both to the
 * service (action 98768), which records the verified orders.
 */
final class PurchaseStateCallback implements HttpRequest.Callback {
    private final Context context;
    private final String signedData;
    private final int startId;

    PurchaseStateCallback(Context context, String signedData, int startId) {
        this.context = context;
        this.signedData = signedData;
        this.startId = startId;
    }

    @Override
    public void onResult(String result) {
        Intent next = new Intent("ru.quarodex.andgalaxy.98768");
        next.setClass(context, GalaxyBillingService.class);
        next.putExtra("galaxy.json", signedData);
        next.putExtra("galaxy.result", result);
        // The start id of the command that began this check travels along with the result.
        next.putExtra("galaxy.startId", startId);
        context.startService(next);
    }
}
