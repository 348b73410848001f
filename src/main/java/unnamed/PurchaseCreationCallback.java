package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The purchase creation screen's callbacks for the coupon flow. The code decides where the value
 * goes: 8 sets the screen state, 9 emits a one-off event, 10 keeps a subscription so that
 * onCleared can release it.
 */
public final class PurchaseCreationCallback implements Function1 {
    public final PurchaseCreationViewModel viewModel;
    public final int code;

    public PurchaseCreationCallback(PurchaseCreationViewModel viewModel, int code) {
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
                this.viewModel.purchaseStore.emit(value);
                break;
            default:
                this.viewModel.disposables.add(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
