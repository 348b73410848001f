/*
 * ModelLoader wrapper that passes both handles and buildLoadData to a loader built once in the
 * constructor.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.DirectResourceLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

/**
 * Loads the AssetFileDescriptor of a resource id (Glide's DirectResourceLoader). Glide's constructor
 * that takes the opener is not public, so its own AssetFileDescriptor factory builds the loader; that
 * loader opens and closes the descriptor as the given opener does.
 */
public final class AssetFontLoader implements ResourceLoader {
    public final ModelLoader loader;

    public AssetFontLoader(Context context, ResourceOpener opener) {
        // Built once per instance and reused for every request this wrapper serves.
        this.loader = DirectResourceLoader.assetFileDescriptorFactory(context).build(null);
    }

    @Override
    public boolean handles(Object model) {
        // Pure delegation: Glide's loader decides which models count as handled.
        return this.loader.handles(model);
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        // Model, width, height and options pass through unchanged, so the result is exactly what
        // Glide's loader builds.
        return this.loader.buildLoadData(model, width, height, options);
    }
}
