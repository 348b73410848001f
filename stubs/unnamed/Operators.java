// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Scheduling operators. */
public final class Operators {
    private Operators() {
    }

    public static ZipOperator scheduleOn(Scheduler subscribeOn, Single source, Scheduler observeOn) {
        return new ZipOperator(source, subscribeOn, 0);
    }
}
