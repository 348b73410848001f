package unnamed;

/** Loads the data of a model (Glide's ModelLoader). */
public interface ResourceLoader {
    boolean handles(Object model);

    LoadData buildLoadData(Object model, int width, int height, Input options);
}
