/*
 * Action that forwards to a MultiModeObserver when invoked. The kind value is stored, but every
 * branch (0, 1 and any other value) makes the same emitAfterTimeout call on the delegate.
 */
package unnamed;

public final class DelegatingRunnable implements Action {
    public final MultiModeObserver delegate;
    public final int kind;

    public DelegatingRunnable(MultiModeObserver delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void invoke() {
        switch (this.kind) {
            case 0: {
                this.delegate.emitAfterTimeout();
                break;
            }
            case 1: {
                this.delegate.emitAfterTimeout();
                break;
            }
            default: {
                this.delegate.emitAfterTimeout();
                break;
            }
        }
    }
}
