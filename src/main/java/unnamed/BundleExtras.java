/*
 * Static helpers that read typed extras from Bundles and Intents through the class-checked
 * getSerializable and getParcelableExtra overloads, build empty package-manager flag objects, and
 * forward calls to Geocoder and OnBackInvokedDispatcher. Each reader returns null when the key is
 * absent or its value is not of the requested class, so callers must check and cast the result
 * themselves.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.io.Serializable;

import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.SdkTheme;
import ru.rustore.sdk.pay.model.Url;

public abstract class BundleExtras {
    public static Serializable getAuthUrl(Bundle bundle) {
        return bundle.getSerializable("authUrl", Url.class);
    }
    public static Serializable getBindingId(Bundle bundle) {
        return bundle.getSerializable("bindingId", BindingId.class);
    }
    public static Serializable getConsentStatus(Bundle bundle) {
        return bundle.getSerializable("consentStatus", ConsentStatus.class);
    }
    public static Object getConfirmationPendingIntent(Intent intent) {
        return intent.getParcelableExtra("CONFIRMATION_PENDING_INTENT", PendingIntent.class);
    }
    public static Serializable getConsoleAppId(Bundle bundle) {
        // The class check only requires Serializable, so the caller gets no narrower type
        // guarantee.
        return bundle.getSerializable("console_app_id_value", Serializable.class);
    }
    public static Serializable getPaymentType(Bundle bundle) {
        return bundle.getSerializable("PAYMENT_TYPE_TAG", PaymentType.class);
    }
    public static Serializable getPaymentTypeExtra(Bundle bundle) {
        // Reads the same PAYMENT_TYPE_TAG key as getPaymentType.
        return bundle.getSerializable("PAYMENT_TYPE_TAG", PaymentType.class);
    }

    public static Serializable getPurchaseId(Bundle bundle) {
        return bundle.getSerializable("purchaseId", PurchaseId.class);
    }
    public static Serializable getPurchaseResult(Bundle bundle) {
        return bundle.getSerializable("purchaseResult", PurchaseResult.class);
    }
    public static Object getResultReceiver(Intent intent) {
        return intent.getParcelableExtra("RESULT_RECEIVER", ResultReceiver.class);
    }
    public static Serializable getSdkTheme(Bundle bundle) {
        return bundle.getSerializable("SDK_THEME_TAG", SdkTheme.class);
    }

    public static PackageManager.PackageInfoFlags getNoPackageInfoFlags() {
        // A flags value of 0 requests no optional package details.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags getNoResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static OnBackInvokedCallback asBackCallback(Object o) {
        // This is an unchecked cast: an object that is not a callback throws ClassCastException
        // here.
        return (OnBackInvokedCallback) o;
    }

    public static void requestAddress(Geocoder geocoder, double latitude, double longitude, GeocodeResultListener listener) {
        // Asks for at most one address, and the result arrives asynchronously through the listener
        // rather than as a return value.
        geocoder.getFromLocation(latitude, longitude, 1, listener);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackCallbackAdapter callback) {
        // Priority 1000000 is far above the default of 0, so this callback is offered the back
        // event before default-priority ones.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
