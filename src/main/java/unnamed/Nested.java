/*
 * Immutable wrapper around one inner Unwrappable, which may itself be a Nested.
 */
package unnamed;

/** A value wrapping an inner one. */
public final class Nested implements Unwrappable {
    public final Unwrappable inner;

    public Nested(Unwrappable inner) {
        this.inner = inner;
    }
}
