// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;

/** A step of the purchase workflow: step 0 and 1 pass the purchase on as it is. */
public final class PurchaseStep implements Function1 {
    public final PurchaseWorkflow workflow;
    public final int step;

    public PurchaseStep(PurchaseWorkflow workflow, int step) {
        this.workflow = workflow;
        this.step = step;
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
