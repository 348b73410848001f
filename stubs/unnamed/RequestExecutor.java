// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Sends the SDK's requests; the payment service is not rebuilt, so each request fails as unavailable. */
public final class RequestExecutor {
    public Single createRequest(RequestType requestType) {
        return new DeferredSingle(() -> {
            throw new ru.rustore.sdk.core.exception.RuStoreNotInstalledException();
        }, 0);
    }
}
