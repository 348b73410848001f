/*
 * Stateless singleton directive; the private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

/** A header that asks nothing of the browser (unknown, or with an unmet value). */
public final class NoDirective extends HeaderDirective {
    public static final NoDirective INSTANCE = new NoDirective();

    private NoDirective() {
    }
}
