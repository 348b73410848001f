/*
 * Single-method contract for checking a name that is not null.
 */
package unnamed;

/** Checks a name given to it (it must not be null). */
public interface NameCheck {
    void requireNonEmpty(String name);
}
