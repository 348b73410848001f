package unnamed;

import android.content.res.AssetManager;

/** Builds a loader for asset paths and opens the data source for one asset. */
public interface AssetLoaderFactory {
    ResourceLoader createLoader(FontRequest fontRequest);

    FontSource openAsset(AssetManager assetManager, String path);
}
