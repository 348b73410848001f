/*
 * Supplies a value chosen by kind: either the owning fragment itself, or purchase arguments built
 * from that fragment's argument bundle. For the second case it reads a binding id and then a
 * purchase id, using a lookup helper on API 33 and above and a checked getSerializable cast below
 * it. It combines the two into a BindingPurchaseArgs.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

import java.io.Serializable;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class BindingArgsProvider extends LambdaBase implements ResultSupplier {
    public final int kind;
    public final BindingFragment fragment;

    public BindingArgsProvider(BindingFragment fragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        androidx.fragment.app.Fragment fragment = this.fragment;
        // Kind 0 returns the fragment; every other kind builds the purchase arguments.
        switch (this.kind) {
            case 0:
                return fragment;
            default:
                Bundle arguments = fragment.requireArguments();
                int sdkInt = Build.VERSION.SDK_INT;
                BindingPurchaseArgs args = null;
                Serializable bindingId;
                // On older platforms the raw Serializable is kept only if it really is a
                // BindingId; anything else counts as missing.
                if (sdkInt >= 33) {
                    bindingId = BundleExtras.getBindingId(arguments);
                } else {
                    Serializable raw = arguments.getSerializable("bindingId");
                    bindingId = raw instanceof BindingId ? (BindingId) raw : null;
                }
                if (bindingId != null) {
                    String bindingValue = ((BindingId) bindingId).value;
                    Bundle purchaseArguments = fragment.requireArguments();
                    Serializable purchaseId;
                    if (sdkInt >= 33) {
                        purchaseId = BundleExtras.getPurchaseId(purchaseArguments);
                    } else {
                        Serializable raw = purchaseArguments.getSerializable("purchaseId");
                        purchaseId = raw instanceof PurchaseId ? (PurchaseId) raw : null;
                    }
                    if (purchaseId != null) {
                        args = new BindingPurchaseArgs(bindingValue, (PurchaseId) purchaseId, 0);
                    } else {
                        Logger3.illegalArgument("Required value was null.");
                    }
                } else {
                    // A missing binding id is reported through Logger3.illegalArgument, and if
                    // that call returns, args stays null and null is returned.
                    Logger3.illegalArgument("Required value was null.");
                }
                // Holds the built arguments, or null when either id was missing.
                return args;
        }
    }
}
