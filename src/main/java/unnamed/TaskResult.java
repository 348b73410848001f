/*
 * Four task outcomes, each carrying an integer code equal to its ordinal.
 */
package unnamed;

public enum TaskResult {
    UNKNOWN(0),
    SUCCESS(1),
    FAILURE(2),
    BACKOFF(3);

    public final int code;

    TaskResult(int code) {
        this.code = code;
    }
}
