/*
 * Adds nothing to BlockingChain; it only gives the secondary chain's gate a type of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The secondary chain's gate: the same as BlockingChain, under the name BrowserTab gives its secondary chain. */
public final class BlockingChain2 extends BlockingChain {
    public BlockingChain2(PageChain next, Function0 blocked) {
        super(next, blocked);
    }
}
