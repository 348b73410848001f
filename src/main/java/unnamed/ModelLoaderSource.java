/*
 * Single-method factory contract that turns a FontRequest into a ResourceLoader.
 */
package unnamed;

/** Makes a model loader from the loaders' factory (Glide's ModelLoaderFactory). */
public interface ModelLoaderSource {
    ResourceLoader createModelLoader(FontRequest factory);
}
