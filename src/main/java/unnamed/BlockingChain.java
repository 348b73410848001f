/*
 * Gates page requests. Each open or openWithOptions first asks the blocked function, and passes
 * the request on to the next chain, arguments unchanged, only when the answer is false.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Passes a page request on to its chain unless the blocked check says a request is going on. */
public class BlockingChain implements PageChain {
    public final PageChain next;
    public final Function0 blocked;

    public BlockingChain(PageChain next, Function0 blocked) {
        this.next = next;
        this.blocked = blocked;
    }

    @Override
    public void open(String url, boolean force) {
        // A blocked request is dropped, not queued. The answer is unboxed, so the function must
        // return a non-null Boolean.
        if (!(Boolean) this.blocked.invoke()) {
            this.next.open(url, force);
        }
    }

    @Override
    public void openWithOptions(String url, java.util.List params, boolean force) {
        if (!(Boolean) this.blocked.invoke()) {
            this.next.openWithOptions(url, params, force);
        }
    }
}
