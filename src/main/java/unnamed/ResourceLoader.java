/*
 * handles is asked first; buildLoadData then plans the fetch of an accepted model at the requested
 * width and height.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

/** Loads the data of a model (Glide's ModelLoader; the options are Glide's Options). */
public interface ResourceLoader {
    boolean handles(Object model);

    LoadData buildLoadData(Object model, int width, int height, Options options);
}
