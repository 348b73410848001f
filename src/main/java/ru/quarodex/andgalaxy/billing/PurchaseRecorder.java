/*
 * Static helper with no state that cannot be instantiated. It only writes the state, product, time
 * and payload to the log under one tag.
 */
package ru.quarodex.andgalaxy.billing;

import android.util.Log;

/** Records a verified Market transaction; the billing server credits it, so the app only logs it. */
final class PurchaseRecorder {
    private PurchaseRecorder() {
    }

    static void record(PurchaseState state, String productId, long purchaseTime, String developerPayload) {
        Log.i("GalaxyBilling", state + " " + productId + " at " + purchaseTime + " payload " + developerPayload);
    }
}
