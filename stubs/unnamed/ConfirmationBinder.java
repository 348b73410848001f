// Stands for the RuStore Pay SDK (internal part: the payment confirmation screen); the payment service itself is not rebuilt.
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.rustore.sdk.pay.model.OrderId;
import ru.rustore.sdk.pay.model.PurchaseId;

/** The payment confirmation screen: its views, the actions offered and the outcome or message shown. */
public class ConfirmationBinder extends androidx.fragment.app.Fragment {
    public View contentView;
    public View loadingView;
    public View emptyView;
    public View secondaryLayout;
    public View footerView;
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public View actionView;
    public ImageView actionIcon;
    public TextView actionText;
    public Object actions;

    public void setActions(Object actions) {
        this.actions = actions;
    }

    /** Shows a status text under the title; null clears it. */
    public void showStatus(CharSequence status, boolean isError) {
        if (subtitleView != null) {
            subtitleView.setText(status);
        }
    }

    /** Shows a finished payment's outcome text in place of the loading view. */
    public void showPayment(OrderId orderId, String info, PurchaseId purchaseId, CharSequence status, boolean isError, boolean flag) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
        showStatus(info, isError);
    }

    /** Shows a message about the purchase; showAction tells whether its action button is offered. */
    public void showMessage(PurchaseData purchase, String message, boolean showAction, CharSequence status, boolean isError) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (actionView != null) {
            actionView.setVisibility(showAction ? View.VISIBLE : View.GONE);
        }
        showStatus(message, isError);
    }
}
