// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The RuStore review client; its delegate tracks the running requests. */
public final class ReviewClient {
    public final Object delegate;

    public ReviewClient(Object delegate) {
        this.delegate = delegate;
    }

    /** The review manager made for the application context; kind 16 as the planet screen creates it. */
    public ReviewClient(android.content.Context context, int kind) {
        this.delegate = new RequestTracker();
    }
}
