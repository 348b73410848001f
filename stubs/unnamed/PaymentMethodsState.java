// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.List;

import ru.rustore.sdk.pay.model.AmountLabel;

/** What the payment methods screen shows (its loading, loaded and error kinds extend it). */
public class PaymentMethodsState {
    public final List items;
    public final Provider selected;
    public final AmountLabel amount;
    public final StateExtra extra;
    public final boolean enabled;

    public PaymentMethodsState(List items, Provider selected, AmountLabel amount, StateExtra extra, boolean enabled) {
        this.items = items;
        this.selected = selected;
        this.amount = amount;
        this.extra = extra;
        this.enabled = enabled;
    }

    protected PaymentMethodsState() {
        this(null, null, null, null, false);
    }
}
