/*
 * Immutable value pairing an upstream source with the dispatcher its work is moved to, plus an int
 * kind chosen by callers.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/** A stream whose upstream runs on the given dispatcher. */
public final class DispatchedStream {
    public final Object source;
    public final CoroutineDispatcher dispatcher;
    public final int kind;

    public DispatchedStream(Object source, CoroutineDispatcher dispatcher, int kind) {
        this.source = source;
        this.dispatcher = dispatcher;
        this.kind = kind;
    }
}
