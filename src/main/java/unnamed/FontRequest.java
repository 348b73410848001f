/*
 * One lookup: the model class and the data class together pick the ResourceLoader that is
 * returned.
 */
package unnamed;

/** The model loaders' factory (Glide's MultiModelLoaderFactory): gives the loader of a model class for a data class. */
public interface FontRequest {
    ResourceLoader loaderFor(Class modelClass, Class dataClass);
}
