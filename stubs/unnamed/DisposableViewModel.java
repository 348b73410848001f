// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The SDK's view model base: clearing disposes its subscriptions. */
public abstract class DisposableViewModel extends androidx.lifecycle.ViewModel {
    @Override
    protected void onCleared() {
        dispose();
    }

    public void dispose() {
    }
}
