// Stands for a RuStore Pay SDK internal lambda over the purchase repository; the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;

/** A step of the purchase reload: runs the request on the purchase repository. */
public final class RepositoryLambda implements Function1 {
    public final int kind;
    public final PurchaseRepository repository;

    public RepositoryLambda(int kind, PurchaseRepository repository) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public Object invoke(Object request) {
        return repository.execute((PurchaseRequest) request);
    }
}
