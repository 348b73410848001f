/*
 * Holds a ResultTarget as its delegate, fixed at construction.
 */
package unnamed;

public final class ResultHolder2 {
    public final ResultTarget delegate;

    public ResultHolder2(ResultTarget resultCallback) {
        this.delegate = resultCallback;
    }
}
