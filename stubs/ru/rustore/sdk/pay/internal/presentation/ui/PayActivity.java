// Stands for the RuStore SDK class ru.rustore.sdk.pay.internal.presentation.ui.PayActivity (not served by any registry); its pay sheet is not rebuilt here.
package ru.rustore.sdk.pay.internal.presentation.ui;

import android.app.Activity;

import ru.rustore.sdk.pay.model.RuStorePaymentException;
import unnamed.PayClientHolder;
import unnamed.PayComponent;
import unnamed.PayServiceLocator;

/** The SDK's pay screen. The payment service is not rebuilt: closing the screen ends the purchase unpaid (cancelled). */
public final class PayActivity extends Activity {
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            PayComponent purchases = (PayComponent) ((PayServiceLocator) PayClientHolder.instance.locator.getValue()).purchaseInteractor.getValue();
            purchases.launcher.resultSource.channel.stream.sendError(new RuStorePaymentException.ProductPurchaseCancelled(null, null, null));
        }
    }
}
