/*
 * Pairs a ContextBinding with an ActionRouter; a null key throws NullPointerException, while the
 * value may be null.
 */
package unnamed;

public final class ResultPair {
    public final ContextBinding key;
    public final ActionRouter value;

    public ResultPair(ContextBinding k, ActionRouter v) {
        if (k == null) {
            throw null;
        }
        this.key = k;
        this.value = v;
    }
}
