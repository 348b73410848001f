// Stands for the RuStore Pay SDK (internal part): the view model of the card payment and card binding screens.
package unnamed;

import java.util.ArrayList;

public class ThreeDsViewModel extends DisposableViewModel {
    /** The view model whose scope runs the screen's jobs. */
    public final androidx.lifecycle.ViewModel owner = this;
    public final ArrayList disposables = new ArrayList();
    /** The SDK's locator, which is not rebuilt here; the card screens read it under both names. */
    public final ServiceLocator serviceLocator = ServiceLocator.instance;
    public final ServiceLocator locator = serviceLocator;
    /** The last error reported to the screen, or null. */
    public final StateHolder<Throwable> error = new StateHolder<>(null);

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
