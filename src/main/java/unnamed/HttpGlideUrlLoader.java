/*
 * Builds Glide load data for image URL models. It first swaps the model for an equal instance
 * already held in the optional model cache, then pairs it with a fetcher that uses the timeout
 * read from the request options. The TIMEOUT option is created with the value 2500.
 */
package unnamed;

import java.util.ArrayDeque;

public final class HttpGlideUrlLoader implements ResourceLoader {
    public static final LoaderOption TIMEOUT = LoaderOption.create("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    public final MultiServiceAdapter modelCache;

    public HttpGlideUrlLoader(MultiServiceAdapter multiServiceAdapter) {
        this.modelCache = multiServiceAdapter;
    }

    @Override
    public final boolean handles(Object o) {
        return true;
    }

    @Override // unnamed.ResourceLoader
    public final ModelLoadData buildLoadData(Object o, int width, int height, Input input) {
        ImageUrl model = (ImageUrl) o;
        MultiServiceAdapter multiServiceAdapter = this.modelCache;
        // Without a cache the model is used as given.
        if (multiServiceAdapter != null) {
            BoundedCache cache = (ModelKeyCache) multiServiceAdapter.wrapped;
            ModelKey key = ModelKey.of(model);
            Object cached = cache.get(key);
            // The lookup key goes back to the shared pool right after the get; the pool is guarded
            // by its own lock, and a fresh key is taken for the put.
            ArrayDeque keyPool = ModelKey.KEY_POOL;
            synchronized (keyPool) {
                keyPool.offer(key);
            }
            ImageUrl cachedUrl = (ImageUrl) cached;
            // On a miss the model itself is stored, so later equal URLs resolve to this instance.
            if (cachedUrl == null) {
                cache.put(ModelKey.of(model), model);
            } else {
                model = cachedUrl;
            }
        }
        // The timeout option is read from each request's input and handed to the fetcher.
        int timeout = (Integer) input.get(HttpGlideUrlLoader.TIMEOUT);
        return new ModelLoadData(model, new UrlFetcher(model, timeout));
    }
}
