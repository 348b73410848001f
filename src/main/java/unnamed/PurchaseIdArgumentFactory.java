/*
 * Supplier tied to an EmptyStateFragment: kind 0 returns the fragment itself, and any other kind
 * reads a PurchaseId from the fragment arguments and wraps it in PurchaseParams.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

import java.io.Serializable;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class PurchaseIdArgumentFactory extends LambdaBase implements ResultSupplier {
    public final int kind;
    public final EmptyStateFragment fragment;

    public PurchaseIdArgumentFactory(EmptyStateFragment emptyStateFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = emptyStateFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        androidx.fragment.app.Fragment hostFragment = this.fragment;
        switch (i) {
            case 0:
                return hostFragment;
            default:
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments.
                Bundle arguments = hostFragment.requireArguments();
                int i2 = Build.VERSION.SDK_INT;
                Serializable serializable = null;
                // API 33 and above use BundleExtras; older levels read the "purchaseId" key
                // untyped and keep the value only if it is a PurchaseId.
                if (i2 >= 33) {
                    serializable = BundleExtras.getPurchaseId(arguments);
                } else {
                    Serializable serializable2 = arguments.getSerializable("purchaseId");
                    if (serializable2 instanceof PurchaseId) {
                        serializable = serializable2;
                    }
                }
                if (serializable != null) {
                    return new PurchaseParams((PurchaseId) serializable, 4);
                }
                // Reached when the value is missing or of another type; if fail returns, the
                // caller gets null.
                Logger3.fail("Required value was null.");
                return null;
        }
    }
}
