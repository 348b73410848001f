/*
 * Bundles a kotlin Lazy of entries with a StateStream, both as public fields.
 */
package unnamed;

import kotlin.Lazy;

/** A component with its stored entries (made lazily) and the stream of its state. */
public final class StateComponent {
    public Lazy entries;
    public StateStream state;
}
