// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.List;

import ru.rustore.sdk.pay.model.*;

/** The purchase creation screen showing a purchase with receipt items. */
public final class ItemizedContentState implements PurchaseCreationState {
    public final List items;
    public final InsuranceState insurance;
    public final BadgeState badge;
    public final ProductPurchaseInfo info;
    public final Provider provider;
    public final boolean quittance;
    public final boolean enabled;
    public final boolean firstLoad;
    public final List receiptItems;
    public final boolean expanded;
    public final Object extra;
    public final ConsentStatus consentStatus;

    public ItemizedContentState(List items, InsuranceState insurance, BadgeState badge, ProductPurchaseInfo info, Provider provider,
            boolean quittance, boolean enabled, boolean firstLoad, List receiptItems, boolean expanded, Object extra,
            ConsentStatus consentStatus) {
        this.items = items;
        this.insurance = insurance;
        this.badge = badge;
        this.info = info;
        this.provider = provider;
        this.quittance = quittance;
        this.enabled = enabled;
        this.firstLoad = firstLoad;
        this.receiptItems = receiptItems;
        this.expanded = expanded;
        this.extra = extra;
        this.consentStatus = consentStatus;
    }

    /** Kotlin's copy with defaults: the callers here replace the items and the provider. */
    public static ItemizedContentState copy(ItemizedContentState state, List items, InsuranceState insurance, BadgeState badge,
            Provider provider, boolean expanded, Object extra, int mask) {
        // Unlike Kotlin's copy, the mask is ignored: items and provider are always taken as
        // passed, insurance, badge and extra keep old values only when null, and expanded stays
        // old.
        return new ItemizedContentState(items, insurance != null ? insurance : state.insurance, badge != null ? badge : state.badge,
                state.info, provider, state.quittance, state.enabled, state.firstLoad, state.receiptItems, state.expanded,
                extra != null ? extra : state.extra, state.consentStatus);
    }
}
