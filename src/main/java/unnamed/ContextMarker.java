/*
 * Singleton coroutine-context element that is its own key. Lookup by its key returns it, removing
 * that key leaves the empty context (null), and a fold hands the element to the invoker. Combining
 * it with another context appends the marker to that context.
 */
package unnamed;

/**
 * Context element that marks a context an undispatched ThreadContextCoroutine runs in; it is its
 * own key.
 */
public final class ContextMarker implements OperationElement, OperationKey {
    /**
     * The == comparisons below rely on this being the only instance.
     */
    public static final ContextMarker INSTANCE = new ContextMarker();

    private ContextMarker() {
    }

    @Override
    public OperationKey getKey() {
        return this;
    }

    @Override
    public OperationElement create(OperationKey key) {
        // Lookup by any other key finds nothing, since this element holds no others.
        return key == this ? this : null;
    }

    @Override
    public Object invoke(Object value, Invoker2 invoker) {
        // Fold step: the accumulated value and this element go to the invoker, whose result
        // becomes the new accumulator.
        return invoker.invoke(value, this);
    }

    // Without this key nothing is left (null stands for the empty context).
    @Override
    public Operation bind(OperationKey key) {
        return key == this ? null : this;
    }

    // The marker holds no other element: the combined context is the other one with the marker added.
    @Override
    public Operation chain(Operation next) {
        return next == null || next == this ? this : next.chain(this);
    }
}
