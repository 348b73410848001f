// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.Url;

/** Opens the pay sheet's screens; the payment service is not rebuilt, so only finishing closes anything. */
public final class PaySheetRouter {
    public void finish(Object result, boolean flag) {
    }

    /** finish, under the names the payment pages post their result by. */
    public void post(Object result, boolean flag) {
        finish(result, flag);
    }

    public void publish(Object result, boolean flag) {
        finish(result, flag);
    }

    public void openPaymentSuccess(PurchaseId purchaseId) {
    }

    public void openUrl(String url) {
    }

    /** finish, under the name the purchase screen's model sends its result by. */
    public void send(Object result, boolean flag) {
        finish(result, flag);
    }

    public void finishWithError(Object result, boolean flag) {
    }

    public void openLink(String link) {
    }

    public void openRedirect(PurchaseId purchaseId) {
    }

    public void openBank(String bankId, PurchaseId purchaseId) {
    }

    public void openConfirmation(PurchaseId purchaseId) {
    }

    public void openExternal(PurchaseId purchaseId) {
    }

    public void openUrl(Url url) {
    }

    public void openAuth(Url url) {
    }

    public void openDocument(String url) {
    }

    public void openDeeplink(String deeplink) {
    }

    public void openCardPayment(PurchaseId purchaseId) {
    }

    public void openBankApp(String bankId, PurchaseId purchaseId) {
    }

    public void openNewCardPayment(PurchaseId purchaseId) {
    }

    public void openExternalPayment(PurchaseId purchaseId) {
    }

    public void openSuccessUrl(Url url) {
    }

    public void openFailureUrl(Url url) {
    }

    public void showDialog(androidx.fragment.app.DialogFragment dialog, kotlin.jvm.functions.Function0 onShown) {
    }
}
