/*
 * Runs one of three actions on a BrowserTab, chosen by kind: reading its custom headers,
 * navigating back, or handling the default result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskRunner implements Function0, Runnable {

    public final int kind;
    public final BrowserTab owner;

    public TaskRunner(BrowserTab owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        BrowserTab owner = this.owner;
        switch (kind) {
            case 0:
                return owner.customHeaders;
            case 1:
                owner.navigateBack();
                return unit;
            default:
                // Any kind other than 0 or 1 ends here.
                owner.handleResult(TabResult.DEFAULT);
                return unit;
        }
    }

    /** Runs as a timer task too (the back-press fallback). */
    @Override
    public void run() {
        // The result is discarded, so when run as a Runnable, kind 0 only reads the field.
        invoke();
    }
}
