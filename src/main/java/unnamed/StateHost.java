/*
 * Has one method; what the number means is left to implementations.
 */
package unnamed;

/** Keeps a state number that others set. */
public interface StateHost {
    void setState(int state);
}
