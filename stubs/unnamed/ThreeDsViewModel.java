// Stands for the RuStore Pay SDK (internal part): the view model of the card payment and card binding screens.
package unnamed;

import java.util.ArrayList;

public class ThreeDsViewModel extends DisposableViewModel {
    /** The view model whose scope runs the screen's jobs. */
    public final androidx.lifecycle.ViewModel owner = this;
    public final ArrayList disposables = new ArrayList();
    /** The collections the model started; cancelled with it. */
    public final ArrayList jobs = new ArrayList();
    /** The payment page's state. */
    public final StateHolder<PaymentState> stateHolder = new StateHolder<>(PaymentState.IDLE);
    public final Deps deps = new Deps();
    /** The SDK's locator, which is not rebuilt here; the card screens read it under both names. */
    public final ServiceLocator serviceLocator = ServiceLocator.instance;
    public final ServiceLocator locator = serviceLocator;
    /** The last error reported to the screen, or null. */
    public final StateHolder<Throwable> error = new StateHolder<>(null);

    /** The SDK services the card screens use, as the locator gives them. */
    public final class Deps {
        public final kotlin.Lazy purchaseEvents = kotlin.LazyKt.lazy(Interactor::new);
        public final kotlin.Lazy selector = kotlin.LazyKt.lazy(() -> new PurchaseSelector(new PurchaseStore()));
        public final kotlin.Lazy purchaseRepository = kotlin.LazyKt.lazy(PurchaseRepository::new);
    }

    public void emitError(Throwable exception) {
        onError(exception);
    }

    public void showError(Throwable exception) {
        onError(exception);
    }

    public void onError(Throwable exception) {
        error.update(exception);
    }
}
