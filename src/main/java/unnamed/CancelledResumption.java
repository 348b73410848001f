/*
 * A ResumeState from a cause and handled flag, plus an int flag that callers change atomically
 * through resumedUpdater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelledResumption extends ResumeState
{
    public static final AtomicIntegerFieldUpdater resumedUpdater;
    // Accessed only through resumedUpdater, which finds it by name
    private volatile int _resumed$volatile;
    
    static {
        // The name string must match the field exactly, or class initialisation fails.
        resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(CancelledResumption.class, "_resumed$volatile");
    }
    
    public CancelledResumption(final Throwable cause, final boolean handled) {
        super(cause, handled);
    }
}
