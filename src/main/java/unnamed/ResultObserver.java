/*
 * mode is fixed per instance; subclasses such as RestoreCallback pass their kind in as mode.
 */
package unnamed;

/**
 * Receives the result of a {@link RequestChain}. This base observer only reports a failure;
 * subclasses act on the result.
 */
public class ResultObserver {
    public final int mode;

    public ResultObserver(int mode) {
        this.mode = mode;
    }

    public ResultObserver() {
        // With no kind given, mode is -1.
        this(-1);
    }

    public void onSubscribe(Disposable handle) {
    }

    public void onSuccess(Object result) {
    }

    public void onError(Throwable error) {
        error.printStackTrace();
    }
}
