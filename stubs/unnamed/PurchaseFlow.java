// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.function.Consumer;

/** A purchase flow: its state, where its errors, results and events go, and its purchase id. */
public class PurchaseFlow {
    public PurchaseFlowState stateHolder = new PurchaseFlowState();
    public ErrorSink errorSink = new ErrorSink();
    public Consumer resultSink;
    public EventEmitter events;
    public PurchaseIdStore idStore = new PurchaseIdStore();
    public Throwable failure;

    public void fail(Throwable error) {
        this.failure = error;
    }
}
