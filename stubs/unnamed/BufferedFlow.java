// Stands for the RuStore Pay SDK (internal part: its dependency graph); the payment service itself is not rebuilt.
package unnamed;

/** A flow buffered by the given policy; the stand-in emits nothing. */
public class BufferedFlow extends Single {
    public BufferedFlow(ContextualFlow upstream, BufferPolicy policy, int mode) {
    }

    @Override
    public void subscribe(SingleObserver observer) {
    }
}
