/*
 * Immutable event whose kind is typed Object, so either enum fits without a shared type.
 */
package unnamed;

/** A fetch that failed, with the kind of failure ({@link ErrorKind} or {@link PayloadErrorKind}). */
public final class FailureEvent {
    public final Object kind;

    public FailureEvent(Object kind) {
        this.kind = kind;
    }
}
