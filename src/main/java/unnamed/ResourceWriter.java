/*
 * encode reports whether writing the file worked; encodeStrategy tells the cache, as an int, how
 * the data is stored.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

/** Writes a decoded resource to the disk cache (Glide's ResourceEncoder). */
public interface ResourceWriter {
    boolean encode(Object data, File file, Options options);

    int encodeStrategy(Options options);
}
