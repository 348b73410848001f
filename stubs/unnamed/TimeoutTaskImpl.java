// Stands for a RuStore SDK reactive internal; the SDK itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function0;

/** A Single whose value the task gives when it is subscribed; a thrown error is its error. */
public final class TimeoutTaskImpl extends Single {
    public final Function0 task;
    public final int kind;

    public TimeoutTaskImpl(Function0 task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleObserver observer) {
        new DeferredSingle(this.task, this.kind).subscribe(observer);
    }
}
