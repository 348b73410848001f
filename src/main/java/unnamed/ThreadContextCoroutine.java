/*
 * Coroutine that keeps a per-thread context state and puts it back when the coroutine resumes or
 * completes. The constructor makes sure ContextMarker is in the context and, when the
 * continuation's context yields no CoroutineDispatcher, records the operation and the state from
 * updateThreadContext through saveThreadContext. afterResume first restores that saved state, then
 * switches to the continuation's own context around resumeWith and restores it afterwards unless
 * the coroutine from TimeoutUtil says its slot was already emptied. A volatile flag and a
 * ThreadLocal holding a pair make up the shared state.
 */
package unnamed;

public final class ThreadContextCoroutine extends ScopedCoroutine {
    /**
     * Becomes true on the first save and is never reset; until then restore skips the ThreadLocal.
     */
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal contextHolder = new ThreadLocal();

    public ThreadContextCoroutine(Operation operation, BaseContinuationImpl baseContinuationImpl) {
        super(baseContinuationImpl, (operation.create(ContextMarker.INSTANCE) == null) ? operation.chain(ContextMarker.INSTANCE) : operation);
        if (!(baseContinuationImpl.getContext().create(RequestBodies.KEY) instanceof CoroutineDispatcher)) {
            // The update is undone at once; only the old state it returned is kept for a later
            // restore.
            Object oldState = CommonUtils.updateThreadContext(operation, null);
            CommonUtils.restoreThreadContext(operation, oldState);
            saveThreadContext(operation, oldState);
        }
    }

    public final boolean clearAndCheckChanged() {
        // False comes back only when a save happened and this thread's slot is already empty,
        // meaning the state was restored; the slot is cleared in every case.
        boolean z = this.threadLocalIsSet && this.contextHolder.get() == null;
        this.contextHolder.remove();
        return !z;
    }

    @Override
    public final void afterResume(Object result) {
        restoreThreadContext();
        Object state = CollectionUtils.unwrapState(result);
        Continuation container = this.continuation;
        Operation operation = container.getContext();
        Object oldState = CommonUtils.updateThreadContext(operation, null);
        ThreadContextCoroutine threadContextCoroutine = null;
        if (oldState != CommonUtils.undefinedMarker) {
            threadContextCoroutine = TimeoutUtil.createThreadContext(container, operation, oldState);
        }
        try {
            container.resumeWith(state);
        } finally {
            // Restoring sits in finally so it also runs when resumeWith throws.
            if (threadContextCoroutine == null || threadContextCoroutine.clearAndCheckChanged()) {
                CommonUtils.restoreThreadContext(operation, oldState);
            }
        }
    }

    @Override
    public final void onCompletionCleanup() {
        restoreThreadContext();
    }

    public final void restoreThreadContext() {
        if (this.threadLocalIsSet) {
            // The pair holds the context first and the saved state second; the slot is cleared
            // after use, so a second restore does nothing.
            kotlin.Pair headerPair = (kotlin.Pair) this.contextHolder.get();
            if (headerPair != null) {
                CommonUtils.restoreThreadContext((Operation) headerPair.getFirst(), headerPair.getSecond());
            }
            this.contextHolder.remove();
        }
    }

    public final void saveThreadContext(Operation operation, Object obj) {
        this.threadLocalIsSet = true;
        this.contextHolder.set(new kotlin.Pair(operation, obj));
    }
}
