/*
 * Both fields are final, so a state is never marked handled later; a new instance is needed
 * instead.
 */
package unnamed;

// A result that ended in an exception; handled tells whether someone has dealt with it.
public class ResumeState {
    public final Throwable cause;
    public final boolean handled;

    public ResumeState(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }
}
