/*
 * Routes each page request to one of two chains according to a mutable flag that is read at every
 * call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * While enabled, a page request goes to the parent screen's chain and onParent runs (the parent
 * browser shows it); otherwise it goes to this browser's own chain.
 */
public class ToggleChain implements PageChain {
    public final PageChain own;
    public final PageChain parent;
    public final Function0 onParent;
    public boolean enabled;

    public ToggleChain(PageChain own, PageChain parent, Function0 onParent) {
        this.own = own;
        this.parent = parent;
        this.onParent = onParent;
    }

    @Override
    public void open(String url, boolean force) {
        // The flag is read per request, so toggling it takes effect from the next page request.
        if (this.enabled) {
            this.parent.open(url, force);
            // The callback runs only after the parent chain has taken the request, and only in
            // this branch.
            this.onParent.invoke();
        } else {
            this.own.open(url, force);
        }
    }

    @Override
    public void openWithOptions(String url, java.util.List params, boolean force) {
        // Uses the same routing as open, with the params list passed on unchanged.
        if (this.enabled) {
            this.parent.openWithOptions(url, params, force);
            this.onParent.invoke();
        } else {
            this.own.openWithOptions(url, params, force);
        }
    }
}
