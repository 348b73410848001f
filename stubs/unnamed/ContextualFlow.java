// Stands for the RuStore Pay SDK (internal part: its dependency graph); the payment service itself is not rebuilt.
package unnamed;

/** A flow run on the given dispatcher. */
public class ContextualFlow {
    public ContextualFlow(ContextualFlow upstream, kotlinx.coroutines.CoroutineDispatcher dispatcher, int mode) {
    }
}
