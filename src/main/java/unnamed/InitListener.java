/*
 * Returns its input unchanged, so the chain's next step gets exactly the value the chain started
 * with. kind plays no part.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The first step of a chain started with an empty value (BrowserTab.loadSavedPages): hands the value on. */
public final class InitListener implements Function1 {
    public final int kind;

    public InitListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
