/*
 * Combines several element evaluators into one that matches only when every one of them matches
 * the same root and element pair, and prints them joined by spaces.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class AndEvaluator extends CombinedEvaluator {
    public AndEvaluator(List list) {
        evaluators.addAll(list);
        count = evaluators.size();
    }

    @Override
    public final boolean matches(org.jsoup.nodes.k root, org.jsoup.nodes.k element) {
        // Stops at the first evaluator that does not match; with no evaluators the loop never runs
        // and the element matches.
        for (int i = 0; i < this.count; i++) {
            if (!((ElementEvaluator) this.evaluators.get(i)).matches(root, element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return Strings.join(" ", this.evaluators);
    }

    public AndEvaluator(ElementEvaluator... parts) {
        this((List) Arrays.asList(parts));
    }
}
