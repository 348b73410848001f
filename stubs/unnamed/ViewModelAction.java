// Stands for the RuStore Pay SDK (internal part): the purchase creation screen's no-argument lambdas; the payment service itself is not rebuilt.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 0 marks the amount screen as processing before a payment starts; kind 1 reads whether promotions are enabled. */
public final class ViewModelAction implements Function0 {
    public final PurchaseCreationViewModel viewModel;
    public final int kind;

    public ViewModelAction(PurchaseCreationViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 1) {
            return Boolean.valueOf(((PromotionConfig) this.viewModel.component.promotionConfig.getValue()).enabled);
        }
        Object state = this.viewModel.stateHolder.value;
        if (state instanceof AmountContentState) {
            AmountContentState s = (AmountContentState) state;
            this.viewModel.stateHolder.update(new AmountContentState(s.items, s.insurance, s.badge, s.amountView, true, s.info,
                    s.provider, s.quittance, s.enabled, s.firstLoad, s.extra, s.consentStatus));
        }
        return Unit.INSTANCE;
    }
}
