// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.view.View;

/** Clicks on the payment methods screen: kind 0 (close) leaves the screen; the payment buttons start nothing. */
public final class PaymentClickListener implements View.OnClickListener {
    public final androidx.fragment.app.Fragment fragment;
    public final int kind;

    public PaymentClickListener(androidx.fragment.app.Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.getParentFragmentManager().popBackStack();
        }
    }
}
