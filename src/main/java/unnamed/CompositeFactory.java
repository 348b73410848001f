/*
 * HttpFetcher that runs one request synchronously with the app's headers added. It keeps the
 * registry, factory and client context it was built with. fetch blocks the calling thread until
 * the response arrives, so Android forbids calling it from the main thread.
 */
package unnamed;

/**
 * What the API service's requests are built from: the service registry, the object factory, the
 * client's description and the request context.
 */
public final class CompositeFactory implements HttpFetcher {
    public final ComponentRegistry registry;
    public final LazyValue factory;
    public final AppInfo appInfo;
    public final RequestContext requestContext;

    public CompositeFactory(ComponentRegistry registry, LazyValue factory, AppInfo appInfo, RequestContext requestContext) {
        this.registry = registry;
        this.factory = factory;
        this.appInfo = appInfo;
        this.requestContext = requestContext;
    }

    /** Runs the request with the app's headers; null when it fails. */
    @Override
    public okhttp3.Response fetch(okhttp3.Request request) {
        try {
            // Builds a new client and interceptor on every call. The caller owns the returned
            // Response and must close it.
            return new okhttp3.OkHttpClient.Builder().addInterceptor(new GalaxyHeaderInterceptor(appInfo, requestContext)).build().newCall(request).execute();
        } catch (java.io.IOException e) {
            // Any IOException becomes null, so a timeout and a refused connection look the same.
            // HTTP error statuses still come back as a Response.
            return null;
        }
    }
}
