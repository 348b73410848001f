/*
 * ANY is empty and read-only, so it must be compared with ==, because any other empty set would be
 * equal to it.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Which keys to take over; ANY, told apart by identity, stands for every key. */
public final class KeySelection {
    public static final Set ANY = Collections.unmodifiableSet(new LinkedHashSet());

    private KeySelection() {
    }
}
