/*
 * Connects Glide's AssetFetcherFactory to this code's names. Glide's loader calls buildFetcher,
 * which forwards to openAsset, so an implementer writes openAsset only.
 */
package unnamed;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;

/** Builds a loader for asset paths and opens the data source for one asset (Glide's asset uri loader factory). */
public interface AssetLoaderFactory extends AssetUriLoader.AssetFetcherFactory {
    /**
     * Gives the loader for one font request.
     */
    ModelLoader createLoader(FontRequest fontRequest);

    DataFetcher openAsset(AssetManager assetManager, String path);

    @Override
    default DataFetcher buildFetcher(AssetManager assetManager, String path) {
        return openAsset(assetManager, path);
    }
}
