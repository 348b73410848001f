/*
 * Acts as a two-argument Kotlin function: invoke ignores its scope and continuation arguments,
 * clears the tab's currentPage when kind is 1, does nothing for any other kind, and always returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A browser step run on the main dispatcher. Kind 1: the back step went past the first page, so
 * the browser is left on no page.
 */
public final class LoadTask extends Lambda implements Function2 {
    public final BrowserTab tab;
    public final Object state;
    public final int kind;

    public LoadTask(BrowserTab tab, Object state, int kind) {
        // Arity 2 matches the two parameters of invoke.
        super(2);
        this.tab = tab;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        if (this.kind == 1) {
            this.tab.currentPage = null;
        }
        return Unit.INSTANCE;
    }
}
