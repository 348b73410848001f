/*
 * Carries only the task kind a database task is selected by.
 */
package unnamed;

/** Database task that lists the stored accounts (see {@link DbConnection#execute}). */
public final class QueryCallable {
    public final int kind;

    public QueryCallable(int kind) {
        this.kind = kind;
    }
}
