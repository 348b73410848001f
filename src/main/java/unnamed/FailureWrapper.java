/*
 * Carries a Throwable as the failure case of ResultBase, stored as given.
 */
package unnamed;

public final class FailureWrapper extends ResultBase {

    public final Throwable error;

    public FailureWrapper(Throwable error) {
        this.error = error;
    }
}
