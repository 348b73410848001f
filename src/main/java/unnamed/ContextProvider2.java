/*
 * Factory interface that turns Glide's MultiModelLoaderFactory into a ResourceLoader.
 */
package unnamed;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/** Builds a loader (Glide's ModelLoaderFactory.build). */
public interface ContextProvider2 {
    ResourceLoader createHandler(MultiModelLoaderFactory factory);
}
