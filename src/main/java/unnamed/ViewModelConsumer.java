package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The purchase creation screen's callbacks. The code decides where the value goes: 8 sets the
 * screen state, 9 and 12 emit a one-off event to the screen, 4 and 10 keep a subscription so that
 * onCleared can release it, 11 handles an error of the pay sheet events, 13 re-applies updated
 * payment options from the checkout, 14 follows a payment method selected elsewhere.
 */
public final class ViewModelConsumer implements Function1 {
    public final PurchaseCreationViewModel viewModel;
    public final int code;

    public ViewModelConsumer(PurchaseCreationViewModel viewModel, int code) {
        this.viewModel = viewModel;
        this.code = code;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.code) {
            case 8:
                this.viewModel.stateHolder.update(value);
                break;
            case 9:
            case 12:
                this.viewModel.purchaseStore.emit(value);
                break;
            case 11:
                this.viewModel.handleError((Throwable) value);
                break;
            case 13: {
                // Only payment options for a loaded product purchase can be applied; the state is
                // rebuilt as a refresh, not a first load.
                Object state = this.viewModel.stateHolder.value;
                if (value instanceof PaymentExtras) {
                    if (state instanceof AmountContentState) {
                        this.viewModel.applyPurchaseState((PaymentExtras) value, ((AmountContentState) state).info, true);
                    } else if (state instanceof ItemizedContentState) {
                        this.viewModel.applyPurchaseState((PaymentExtras) value, ((ItemizedContentState) state).info, true);
                    }
                }
                break;
            }
            case 14: {
                // A selection this screen made itself is already in its state and is not applied twice.
                Object state = this.viewModel.stateHolder.value;
                Provider current = state instanceof ApplicationContentState ? ((ApplicationContentState) state).provider
                        : state instanceof AmountContentState ? ((AmountContentState) state).provider
                        : state instanceof ItemizedContentState ? ((ItemizedContentState) state).provider : null;
                if (value != null && !value.equals(current)) {
                    this.viewModel.onSelectionChanged((Provider) value);
                }
                break;
            }
            default:
                this.viewModel.disposables.add(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
