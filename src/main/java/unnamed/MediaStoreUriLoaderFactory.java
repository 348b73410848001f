/*
 * Glide model loader for Uris that claims MediaStore uris only on API 29 and above. For each one
 * it returns load data keyed by the uri, paired with a MediaStoreUriFetcher that receives the file
 * and thumbnail loaders, requested size, options and data class.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class MediaStoreUriLoaderFactory implements ResourceLoader {
    public final Context appContext;
    public final ResourceLoader fileLoader;
    public final Class dataClass;
    public final ResourceLoader thumbnailLoader;

    public MediaStoreUriLoaderFactory(Context context, ResourceLoader fileLoader, ResourceLoader thumbnailLoader, Class dataClass) {
        // Keeps the application context rather than the one given, so fetchers built later do not
        // hold the caller's context.
        this.appContext = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.thumbnailLoader = thumbnailLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final boolean handles(Object model) {
        // A model that is not a Uri throws ClassCastException.
        Uri uri = (Uri) model;
        return Build.VERSION.SDK_INT >= 29 && MediaStoreUris.isMediaStoreUri(uri);
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Input options) {
        Uri uri = (Uri) model;
        // The key is built from the uri alone, so width, height and options do not change it.
        CacheKey key = new CacheKey(uri);
        // touches the fetcher class so that its static state is initialised first
        Object projection = MediaStoreUriFetcher.PROJECTION;
        return new LoadData(key, new MediaStoreUriFetcher(this.appContext, this.fileLoader, this.thumbnailLoader, uri, width, height, options, this.dataClass));
    }
}
