/*
 * Gives Glide a loader that takes no model, for provider kinds that open no resources.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

/**
 * The loader an AppInfoProvider of a kind other than 0 builds. Those kinds open no resources, so
 * this loader takes no model.
 */
public final class PrecompiledHandler implements ResourceLoader {
    public final Context context;
    public final int kind;

    public PrecompiledHandler(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public boolean handles(Object model) {
        // Because this always answers false, Glide moves on to other loaders and never asks this
        // one for load data.
        return false;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        // Returns no load data for any model.
        return null;
    }
}
