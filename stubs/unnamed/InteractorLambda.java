// Stands for the RuStore Pay SDK (internal part): the product purchase interactor's steps after a purchase is created; the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The steps (kinds 0..3) the created purchase passes through before the screen loads it. The
 * stand-in interactor keeps no purchase state of its own, so each step hands the purchase on.
 */
public final class InteractorLambda implements Function1 {
    public final ProductPurchaseInteractor interactor;
    public final int kind;

    public InteractorLambda(ProductPurchaseInteractor interactor, int kind) {
        this.interactor = interactor;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object purchase) {
        return (PurchaseInfo) purchase;
    }
}
