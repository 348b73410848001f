// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.List;

import ru.rustore.sdk.pay.model.*;

/** The purchase creation screen showing an application purchase. */
public final class ApplicationContentState implements PurchaseCreationState {
    public final List items;
    public final InsuranceState insurance;
    public final ApplicationPurchaseInfo info;
    public final Provider provider;

    public ApplicationContentState(List items, InsuranceState insurance, ApplicationPurchaseInfo info, Provider provider) {
        this.items = items;
        this.insurance = insurance;
        this.info = info;
        this.provider = provider;
    }

    /** Kotlin's copy with defaults: the callers here replace the items and the provider. */
    public static ApplicationContentState copy(ApplicationContentState state, List items, InsuranceState insurance, Object a, Object b,
            Provider provider, int mask) {
        return new ApplicationContentState(items, insurance != null ? insurance : state.insurance, state.info, provider);
    }
}
