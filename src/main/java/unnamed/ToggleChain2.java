/*
 * Subclass of ToggleChain that changes no behaviour and gives the secondary chain its own type.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The secondary chain's toggle: the same as ToggleChain, under the name BrowserTab gives its secondary chain. */
public final class ToggleChain2 extends ToggleChain {
    public ToggleChain2(PageChain own, PageChain parent, Function0 onParent) {
        super(own, parent, onParent);
    }
}
