/*
 * Single-method factory contract that turns a FontRequest into a Glide ModelLoader.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;

/** Makes a Glide model loader, given the loaders' factory. */
public interface ModelLoaderMaker {
    ModelLoader newDecoder(FontRequest factory);
}
