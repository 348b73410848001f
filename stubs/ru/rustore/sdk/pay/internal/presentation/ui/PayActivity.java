// Stands for the RuStore SDK class ru.rustore.sdk.pay.internal.presentation.ui.PayActivity (not served by any registry); it hosts the SDK's pay sheet screens that the tree holds.
package ru.rustore.sdk.pay.internal.presentation.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ru.rustore.sdk.pay.model.RuStorePaymentException;
import unnamed.PayClientHolder;
import unnamed.PayComponent;
import unnamed.PayServiceLocator;
import unnamed.PaymentMethodsFragment;

/**
 * The SDK's pay screen: its sheet opens on the payment methods screen, whose screens stack up. The
 * payment service is not rebuilt: closing the last screen closes the pay screen, which ends the
 * purchase unpaid (cancelled).
 */
public final class PayActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager sheet = getSupportFragmentManager();
        sheet.addOnBackStackChangedListener(() -> {
            if (sheet.getBackStackEntryCount() == 0) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            sheet.beginTransaction().replace(android.R.id.content, new PaymentMethodsFragment()).addToBackStack(null).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            PayComponent purchases = (PayComponent) ((PayServiceLocator) PayClientHolder.instance.locator.getValue()).purchaseInteractor.getValue();
            purchases.launcher.requestStore.cache.entry.request = null;
            purchases.launcher.resultSource.channel.stream.sendError(new RuStorePaymentException.ProductPurchaseCancelled(null, null, null));
        }
    }
}
