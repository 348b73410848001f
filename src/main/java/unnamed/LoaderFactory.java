/*
 * Bridges Glide's typed build to one untyped build: the default passes the multi-model factory
 * through and casts the result, so implementors must return a ModelLoader.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/** Makes the model loader Glide registers for a model type (Glide's ModelLoaderFactory). */
public interface LoaderFactory extends ModelLoaderFactory {
    Object build(Object registry);

    @Override
    default ModelLoader build(MultiModelLoaderFactory multiFactory) {
        return (ModelLoader) build((Object) multiFactory);
    }

    @Override
    default void teardown() {
    }
}
