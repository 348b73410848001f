// Part of the RuStore SDK's reactive library: a Single whose value a supplier gives when it is subscribed.
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The supplier is invoked afresh on each subscribe, so every observer gets its own value.
 */
public final class DeferredSingle extends Single {
    public final Function0 supplier;
    public final int kind;

    public DeferredSingle(Function0 supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    /** A thrown error goes to onError; a supplied Single is followed, any other value is the result. */
    @Override
    public void subscribe(SingleObserver observer) {
        Object value;
        try {
            // Only the supplier call is guarded; an exception thrown later by onSuccess or by a
            // nested subscribe is not routed to onError.
            value = supplier.invoke();
        } catch (Throwable t) {
            observer.onError(t);
            return;
        }
        // A nested Single receives the same observer, so its success or error reaches that
        // observer directly.
        if (value instanceof Single) {
            ((Single) value).subscribe(observer);
        } else {
            observer.onSuccess(value);
        }
    }
}
