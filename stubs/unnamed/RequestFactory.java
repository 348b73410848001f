// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Makes the SDK's requests to the payment service; it is not rebuilt, so each request fails as unavailable. */
public class RequestFactory {
    public Single createRequest(RequestType requestType) {
        return new DeferredSingle(() -> {
            throw new ru.rustore.sdk.core.exception.RuStoreNotInstalledException();
        }, 0);
    }
}
