// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.List;

import ru.rustore.sdk.pay.model.*;

/** The purchase creation screen showing a purchase of one amount. */
public final class AmountContentState implements PurchaseCreationState {
    public final List items;
    public final InsuranceState insurance;
    public final BadgeState badge;
    public final AmountView amountView;
    public final boolean processing;
    public final ProductPurchaseInfo info;
    public final Provider provider;
    public final boolean quittance;
    public final boolean enabled;
    public final boolean firstLoad;
    public final Object extra;
    public final ConsentStatus consentStatus;

    public AmountContentState(List items, InsuranceState insurance, BadgeState badge, AmountView amountView, boolean processing,
            ProductPurchaseInfo info, Provider provider, boolean quittance, boolean enabled, boolean firstLoad, Object extra,
            ConsentStatus consentStatus) {
        this.items = items;
        this.insurance = insurance;
        this.badge = badge;
        this.amountView = amountView;
        this.processing = processing;
        this.info = info;
        this.provider = provider;
        this.quittance = quittance;
        this.enabled = enabled;
        this.firstLoad = firstLoad;
        this.extra = extra;
        this.consentStatus = consentStatus;
    }

    /** Kotlin's copy with defaults: the callers here replace the items and the provider. */
    public static AmountContentState copy(AmountContentState state, List items, InsuranceState insurance, BadgeState badge,
            AmountView amountView, Provider provider, Object extra, int mask) {
        // Ignores the mask: a null insurance, badge, amountView or extra keeps the state's value,
        // and items and provider always come as passed; Kotlin's generated copy picks each field
        // by its mask bit.
        return new AmountContentState(items, insurance != null ? insurance : state.insurance, badge != null ? badge : state.badge,
                amountView != null ? amountView : state.amountView, state.processing, state.info, provider, state.quittance,
                state.enabled, state.firstLoad, extra != null ? extra : state.extra, state.consentStatus);
    }
}
