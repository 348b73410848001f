// Stands for the RuStore Pay SDK's intent interactor (proceedIntent); the payment service itself is not rebuilt.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ru.rustore.sdk.pay.internal.presentation.ui.PayActivity;
import ru.rustore.sdk.pay.model.SdkTheme;

public final class PayIntentHandler {
    /**
     * Takes an intent that may return the user from a bank app to a payment in progress: one that
     * opens the app's payment deeplink while a purchase's pay sheet is open brings the pay sheet
     * back, in the given theme, to go on with that purchase. Any other intent is left alone.
     */
    public void handle(Intent intent, SdkTheme theme) {
        PaymentLauncher launcher = ((PayComponent) ((PayServiceLocator) PayClientHolder.instance.locator.getValue()).purchaseInteractor.getValue()).launcher;
        Uri data = intent != null ? intent.getData() : null;
        if (data == null || launcher.requestStore.cache.entry.request == null
                || !data.toString().startsWith(launcher.deeplinkProvider.getDeeplink().getValue())) {
            return;
        }
        Context context = launcher.contextHolder.context;
        context.startActivity(new Intent(context, PayActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("SDK_THEME_TAG", theme));
    }
}
