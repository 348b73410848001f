/*
 * A supplier whose result depends on its index. Index 0 returns the owning fragment itself. Any
 * other index reads a PurchaseId from the fragment's arguments bundle and wraps it in a
 * PurchaseIdHolder. If the id is missing, it logs a message and returns null instead.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

import java.io.Serializable;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class PurchaseArgsProvider extends LambdaBase implements ResultSupplier {

    public final int index;

    public final PaymentMethodsFragment owner;

    public PurchaseArgsProvider(PaymentMethodsFragment paymentMethodsFragment, int i) {
        super(0);
        this.index = i;
        this.owner = paymentMethodsFragment;
    }

    @Override
    public final Object invoke() {

        int index = this.index;
        androidx.fragment.app.b owner = this.owner;

        switch (index) {

            case 0:
                return owner;

            default:

                PurchaseId paymentId = null;

                PurchaseIdHolder holder = null;

                Bundle args = owner.P();

                int sdkInt = Build.VERSION.SDK_INT;

                // API 33 and above use the type-checked bundle lookup. Older versions read the
                // value untyped, and the instanceof check turns a wrong type into null rather than
                // a ClassCastException.
                if (sdkInt >= 33) {
                    paymentId = (PurchaseId) BundleExtras.getPurchaseId(args);
                } else {
                    Serializable purchaseId = args.getSerializable("purchaseId");

                    if (!(purchaseId instanceof PurchaseId)) {
                        purchaseId = null;
                    }

                    paymentId = (PurchaseId) purchaseId;
                }

                if (paymentId != null) {
                    holder = new PurchaseIdHolder(paymentId, 3);
                } else {
                    // Logs and falls through to return null rather than throwing.
                    Logger3.log("Required value was null.");
                }

                return holder;
        }
    }

}
