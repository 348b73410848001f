/*
 * Function1 that applies one kind of payment result to the pay sheet view model, chosen by mode,
 * and always returns Unit. Mode 0 selects a non-null provider as the payment method; mode 1
 * records the order's purchase type, sets a success status and opens the success URL; any other
 * mode does the same with a failure status and the failure URL.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.pay.model.Url;

public final class PaymentResultHandler extends LambdaBase
        implements Function1 {

    public final PaySheetViewModel viewModel;
    public final int mode;
    public PaymentResultHandler(PaySheetViewModel viewModel, int mode) {
        super(1);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object result) {
        switch(this.mode) {
            case 0: {
                Provider provider = (Provider) result;
                if (provider != null) {
                    viewModel.selectPaymentMethod(provider);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                PaymentSuccess success = (PaymentSuccess) result;
                // getClass only null-checks the result, so a null result fails with a
                // NullPointerException before any state changes.
                success.getClass();
                viewModel.orderRepository.selectPurchaseType(success.order);
                viewModel.userRepository.setStatus(SuccessStatus.INSTANCE);
                Url url = success.url;
                viewModel.navigator.router.openSuccessUrl(url);
                return Unit.INSTANCE;
            }
            default: {
                PaymentFailure failure = (PaymentFailure) result;
                failure.getClass();
                viewModel.orderRepository.selectPurchaseType(failure.order);
                viewModel.userRepository.setStatus(FailureStatus.INSTANCE);
                Url url = failure.url;
                viewModel.navigator.router.openFailureUrl(url);
                return Unit.INSTANCE;
            }
        }
    }
}
