/*
 * unexpected returns the exception instead of throwing it, so callers write throw
 * IteratorErrors.unexpected(it).
 */
package unnamed;

import java.util.Iterator;

// Failure of the shrunk code's branches that find an element no list of it can hold.
public final class IteratorErrors {
    private IteratorErrors() {
    }

    /** The failure to throw for the iterator's unexpected next element. */
    public static RuntimeException unexpected(Iterator iterator) {
        // Calling next uses up the element in order to name it; when none is left, next throws
        // NoSuchElementException instead.
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }
}
