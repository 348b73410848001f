/*
 * Continuation whose result delivery races against a decision flag kept in one volatile int and
 * changed by compare-and-set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class DecisionContinuation extends is1 {
    // 0: nothing decided yet, 1: resume from here, 2: marked as resumed
    private volatile int _decision$volatile;

    @Override
    public final void l(Object result) {
        m(result);
    }

    @Override
    public final void m(Object value) {
        AtomicIntegerFieldUpdater decisionUpdater = DecisionContinuation.decisionUpdater;

        // Retries until the swap from 0 to 2 wins or the flag is seen as 1 or 2; state 0 records
        // the result without resuming, state 1 resumes through mn0.w, anything else goes to z0.i.
        while (true) {
            int current = decisionUpdater.get(this);
            if (current == 0) {
                if (decisionUpdater.compareAndSet(this, 0, 2)) {
                    return;
                }
            } else if (current == 1) {
                mn0.w(bl3.n(f), qc2.y(value));
                return;
            } else {
                z0.i("Already resumed");
                return;
            }
        }
    }

    public static final AtomicIntegerFieldUpdater decisionUpdater
        = AtomicIntegerFieldUpdater.newUpdater(DecisionContinuation.class, "_decision$volatile");

    public DecisionContinuation(qw context, ex continuation) {
        super(context, continuation);
    }
}
