/*
 * Transforms one Glide Resource into another, given the load's Options.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface Mapper {
    Resource apply(Resource result, Options input);
}
