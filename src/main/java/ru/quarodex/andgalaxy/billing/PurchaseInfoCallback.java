/*
 * Step of the notification flow that takes the billing server's nonce reply. It starts the billing
 * service again with the original notification id and that nonce, so the service can ask for the
 * purchase details.
 */
package ru.quarodex.andgalaxy.billing;

import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import ru.quarodex.andgalaxy.http.HttpRequest;

/**
 * Hears the billing server's nonce ({"nonce": N}) and has the service ask the Market for the
 * notified purchase with it (action 98766).
 */
final class PurchaseInfoCallback implements HttpRequest.Callback {
    private final Context context;
    private final Intent intent;

    PurchaseInfoCallback(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onResult(String result) {
        long nonce;
        try {
            // A reply that is not JSON, or has no numeric nonce, ends the flow here without
            // starting the service.
            nonce = new JSONObject(result).getLong("nonce");
        } catch (JSONException e) {
            return;
        }
        Intent next = new Intent("ru.quarodex.andgalaxy.98766");
        next.setClass(context, GalaxyBillingService.class);
        // Copied from the intent that began this step, so the follow-up request names the same
        // notification.
        next.putExtra("notification_id", intent.getStringExtra("notification_id"));
        next.putExtra("galaxy.nonce", nonce);
        context.startService(next);
    }
}
