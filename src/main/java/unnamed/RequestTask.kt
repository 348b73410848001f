/*
 * Extends ValueStream with two read-only, nullable links, so a stream can reach the object it
 * serves.
 */
package unnamed

/**
 * A stream bound to the object it serves: owner is that object (the context, or the edited view),
 * helper the state it keeps for it (the emoji toggle of an edit text).
 */
interface RequestTask : ValueStream {
    val owner: Any?
    val helper: Any?
}
