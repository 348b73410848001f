// Stands for the RuStore Pay SDK (internal part: its mapping lambdas); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One step of the pay SDK's result chains, chosen by kind (15 parses the products answer, 6 maps
 * product DTOs, 29 handles the pay sheet's result). The stand-in service fails before any answer
 * comes, so the value is passed on unchanged.
 */
public final class PaymentActionLambda implements Function1 {
    public final int kind;
    public final Object owner;

    public PaymentActionLambda(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
