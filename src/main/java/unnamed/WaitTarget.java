package unnamed;

import android.content.Context;

/**
 * A unit of work for a {@link RequestChain}: with a {@link DbConnection} as source it runs the task
 * against the database. Built from a context alone it holds that context for the network setup.
 */
public final class WaitTarget {
    public final Object source;
    public final Object task;
    public final int kind;
    public final boolean flag;

    public WaitTarget(Object source, Object task, int kind, boolean flag) {
        this.source = source;
        this.task = task;
        this.kind = kind;
        this.flag = flag;
    }

    public WaitTarget(Context context, int kind) {
        this(context, null, kind, false);
    }

    /** Runs the task and gives its result. */
    public Object call() {
        return ((DbConnection) this.source).execute(this.task);
    }
}
