// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands an error of the pay sheet's stream to the bridge's PendingResult. */
public final class BridgeAction implements Function1 {
    public final int kind;
    public final ResultBridge bridge;

    public BridgeAction(int kind, ResultBridge bridge) {
        this.kind = kind;
        this.bridge = bridge;
    }

    @Override
    public Object invoke(Object error) {
        bridge.result.settle(error);
        return Unit.INSTANCE;
    }
}
