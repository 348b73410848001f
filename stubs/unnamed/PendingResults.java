// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Runs a Single and gives its outcome as a PendingResult. */
public final class PendingResults {
    private PendingResults() {
    }

    public static PendingResult fromResult(Single single) {
        final PendingResult result = new PendingResult();
        single.subscribe(new SingleObserver() {
            @Override
            public void onSuccess(Object value) {
                result.settle(value);
            }

            @Override
            public void onError(Throwable error) {
                result.settle(error);
            }
        });
        return result;
    }
}
