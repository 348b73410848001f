/*
 * Immutable result of one connect step, read by the code that drives a ConnectionPlan; both fields
 * null means the step succeeded.
 */
package unnamed;

/** The outcome of a connect step: a plan to try next, a failure, or neither when the step succeeded. */
public final class ConnectAttempt {
    public final ConnectionPlan nextPlan;
    public final Throwable failure;

    public ConnectAttempt(ConnectionPlan nextPlan, Throwable failure) {
        this.nextPlan = nextPlan;
        this.failure = failure;
    }
}
