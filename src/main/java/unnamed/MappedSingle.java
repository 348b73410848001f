// Part of the RuStore SDK's reactive library: a Single that passes its source's value through a mapping function.
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Subscribes to its source only when subscribe is called, once per call, and routes the outcome to
 * the given observer.
 */
public final class MappedSingle extends Single {
    public final Single source;
    public final Function1 mapper;
    public final int kind;

    public MappedSingle(Single source, Function1 mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    /** Errors pass by the mapper; a mapped Single is followed, any other mapped value is the result. */
    @Override
    public void subscribe(final SingleObserver observer) {
        // Each subscribe call subscribes to the source anew, so the source runs once per observer.
        source.subscribe(new SingleObserver() {
            @Override
            public void onSuccess(Object value) {
                Object mapped;
                try {
                    mapped = mapper.invoke(value);
                } catch (Throwable t) {
                    observer.onError(t);
                    return;
                }
                // A mapped Single is subscribed with the same observer, so its own value or error
                // reaches the observer without further mapping.
                if (mapped instanceof Single) {
                    ((Single) mapped).subscribe(observer);
                } else {
                    observer.onSuccess(mapped);
                }
            }

            @Override
            public void onError(Throwable error) {
                // Source errors skip the mapper and reach the observer unchanged.
                observer.onError(error);
            }
        });
    }
}
