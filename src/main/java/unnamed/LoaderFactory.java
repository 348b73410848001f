package unnamed;

/** Makes the model loader Glide registers for a model type (Glide's ModelLoaderFactory). */
public interface LoaderFactory {
    Object build(Object registry);
}
