/*
 * One class serving three callback roles for a planet activity, with kind choosing the branch in
 * the task callbacks. The insets listener scales system and keyboard insets by density, stores
 * them in the activity's KeyboardInsets, and pushes system insets to the browser only on a change.
 * Failures go to the payment error display for kind 6 and to status reporting otherwise. Successes
 * report a null status for kind 8 and show a thank-you message otherwise.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.rustore.sdk.pay.model.ProductPurchaseResult;
import ru.rustore.sdk.review.model.ReviewInfo;

public final class PlanetCallbacks implements ViewUtils.OnApplyWindowInsetsListener, TaskListener, TaskResultListener {
    public final int kind;
    public final AcGalaxyPlanet planet;

    public PlanetCallbacks(AcGalaxyPlanet planet, int kind) {
        this.kind = kind;
        this.planet = planet;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding rect) {
        boolean keyboardChanged;
        String tag = AcGalaxyPlanet.TAG;
        WindowInsetsCompat impl = insets;
        Insets systemInsets = impl.getInsets(519);
        KeyboardInsets reader2 = this.planet.keyboardInsets;
        float top = systemInsets.top;
        AcGalaxyPlanet acGalaxyPlanet = this.planet;
        float density = acGalaxyPlanet.screenDensity;
        // Pixel insets are divided by screen density and truncated; for example, a 100 px top at
        // density 3.0 becomes 33.
        boolean insetsChanged = reader2.applySafeInsets((int) (top / density), (int) (systemInsets.left / density), (int) (systemInsets.bottom / density), (int) (systemInsets.right / density));
        boolean imeVisible = impl.isVisible(8);
        Insets imeInsets = impl.getInsets(8);
        if (imeVisible) {
            // A visible keyboard inset is applied against the app-wide screen height; when hidden,
            // the stored keyboard inset is reset, which also reports whether it changed.
            keyboardChanged = reader2.applyKeyboardInset(AppContext.get().screenHeight, (int) (imeInsets.bottom / acGalaxyPlanet.screenDensity));
        }
        else {
            keyboardChanged = reader2.resetKeyboardInset();
        }

        // Both change checks run before this test, so the stored state is updated even when
        // nothing is forwarded.
        if (!insetsChanged && !keyboardChanged) {
            return insets;
        }
        float scale = acGalaxyPlanet.screenDensity;
        // Only the system insets reach the browser, while the keyboard inset stays in
        // KeyboardInsets; the insets are returned unconsumed on both paths.
        acGalaxyPlanet.browser.setSystemInsets((int) (systemInsets.top / scale), (int) (systemInsets.left / scale), (int) (systemInsets.bottom / scale), (int) (systemInsets.right / scale));
        return insets;
    }

    @Override
    public final void onFailure(Throwable error) {
        switch (this.kind) {
            case 6: {
                AcGalaxyPlanet acGalaxyPlanet = this.planet;
                acGalaxyPlanet.showPaymentError(error);
                return;
            }
            default: {
                AcGalaxyPlanet acGalaxyPlanet2 = this.planet;
                String tag = AcGalaxyPlanet.TAG;
                acGalaxyPlanet2.reportPaymentStatus(error);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        AcGalaxyPlanet acGalaxyPlanet = this.planet;
        switch (i) {
            case 8: {
                ReviewInfo reviewInfo = (ReviewInfo) obj;
                String tag = AcGalaxyPlanet.TAG;
                acGalaxyPlanet.reportPaymentStatus(null);
                return;
            }
            default: {
                ProductPurchaseResult productPurchaseResult = (ProductPurchaseResult) obj;
                String tag = AcGalaxyPlanet.TAG;
                acGalaxyPlanet.showMessage(acGalaxyPlanet.getString(R.string.thank_you_for_purchase), null);
                return;
            }
        }
    }
}
