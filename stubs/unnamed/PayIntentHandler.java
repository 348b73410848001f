// Stands for the RuStore Pay SDK's intent interactor (proceedIntent); the payment service itself is not rebuilt.
package unnamed;

import android.content.Intent;

import ru.rustore.sdk.pay.model.SdkTheme;

public final class PayIntentHandler {
    /**
     * Takes an intent that may return the user from a bank app to a payment in progress. The
     * stand-in never has a payment in progress, so there is nothing to resume.
     */
    public void handle(Intent intent, SdkTheme theme) {
    }
}
