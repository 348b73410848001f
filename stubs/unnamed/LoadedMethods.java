// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.List;

import ru.rustore.sdk.pay.model.AmountLabel;

/** The payment methods screen with its methods: the list, the selected one, the amount and the bonus. */
public final class LoadedMethods extends PaymentMethodsState {
    public final List methods;
    public final Provider provider;
    public final AmountLabel amountValue;
    public final BonusInfo bonus;
    public final boolean showBonus;

    public LoadedMethods(List methods, Provider provider, AmountLabel amountValue, BonusInfo bonus, boolean showBonus) {
        super(methods, provider, amountValue, null, showBonus);
        this.methods = methods;
        this.provider = provider;
        this.amountValue = amountValue;
        this.bonus = bonus;
        this.showBonus = showBonus;
    }
}
