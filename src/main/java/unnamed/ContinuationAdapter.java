/*
 * SuccessContinuation that ignores its input and its kind and always answers with an already
 * completed task holding null.
 */
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Kind 20 continues the crash reporter's send decision (owner) once the settings are known: nothing is left to send here. */
public final class ContinuationAdapter implements SuccessContinuation<Object, Object> {
    public final int kind;
    public final Object owner;

    public ContinuationAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Task<Object> then(Object value) {
        // forResult gives a finished task, so whatever is chained after it continues at once, with
        // no waiting or thread switch here.
        return Tasks.forResult(null);
    }
}
