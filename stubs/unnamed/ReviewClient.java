// Stands for the RuStore review SDK's client (ru.rustore.sdk.review, internal part); the review service itself is not rebuilt.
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
