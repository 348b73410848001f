// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Takes the result of an SBP payment for its screen. */
public final class SbpResultCallback implements Function1 {
    public final SbpPayViewModel owner;
    public final int kind;

    public SbpResultCallback(SbpPayViewModel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        owner.screenState.update(SbpScreenState.IDLE);
        return Unit.INSTANCE;
    }
}
