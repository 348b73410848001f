/*
 * Marker singleton compared by identity; the private constructor keeps EMPTY unique.
 */
package unnamed;

/** The value of an ObservableState that has not received a counter yet. */
public final class EmptyState {
    public static final EmptyState EMPTY = new EmptyState();

    private EmptyState() {
    }
}
