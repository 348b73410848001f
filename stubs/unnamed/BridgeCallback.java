// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 4: a result value for the bridge's PendingResult; kind 5: the stream ended. */
public final class BridgeCallback implements Function1 {
    public final ResultBridge bridge;
    public final int kind;

    public BridgeCallback(ResultBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 4) {
            bridge.result.settle(value);
        }
        return Unit.INSTANCE;
    }
}
