/*
 * Ties a blocking call to its job's cancellation through one atomic state, so the thread is
 * interrupted at most once and only while the call is still running. invoke is the cancellation
 * handler. finish must be called on the blocking thread when the call returns.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/**
 * The state of a blocking call that its Job's cancellation interrupts: 0 working, 1 finished,
 * 2 interrupting, 3 interrupted. Cancelling the job interrupts the thread that made it.
 */
public final class BlockingJob implements Function1<Throwable, Unit> {
    /**
     * Lets compare-and-set work directly on the volatile int field.
     */
    public static final AtomicIntegerFieldUpdater<BlockingJob> STATE =
            AtomicIntegerFieldUpdater.newUpdater(BlockingJob.class, "state");

    public volatile int state;
    /**
     * Taken at construction, so the object must be created on the thread that runs the blocking
     * call.
     */
    public final Thread targetThread = Thread.currentThread();
    public DisposableHandle handle;

    public static void invalidState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }

    /** Ends the blocking call: releases the completion handler, or clears an interrupt it made. */
    public void finish() {
        while (true) {
            int current = state;
            if (current == 0) {
                if (STATE.compareAndSet(this, 0, 1)) {
                    if (handle != null) {
                        // Once the state is 1, cancellation can no longer interrupt, and the
                        // handle is released.
                        handle.dispose();
                    }
                    return;
                }
            } else if (current == 3) {
                // Clears the interrupt flag that invoke set, so it does not carry into later work
                // on this thread.
                Thread.interrupted();
                return;
            } else if (current != 2) {
                invalidState(current);
            }
        }
    }

    /** The job was cancelled: interrupts the blocking thread unless the call already ended. */
    @Override
    public Unit invoke(Throwable cause) {
        while (true) {
            int current = state;
            if (current == 0) {
                if (STATE.compareAndSet(this, 0, 2)) {
                    targetThread.interrupt();
                    // A plain write is enough here: only the thread that won the compare-and-set
                    // gets this far, and the field is volatile.
                    state = 3;
                    return Unit.INSTANCE;
                }
            } else if (current == 1 || current == 2 || current == 3) {
                return Unit.INSTANCE;
            } else {
                invalidState(current);
            }
        }
    }
}
