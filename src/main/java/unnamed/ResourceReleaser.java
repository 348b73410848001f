/*
 * A one-method contract for freeing whatever an implementer holds.
 */
package unnamed;

/** Releases what it holds. */
public interface ResourceReleaser {
    void release();
}
