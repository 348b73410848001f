/*
 * Both setters point a retriever or an extractor at the same untyped source; only the extractor
 * call may throw IOException.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/** Sets a video's source on a retriever or an extractor (Glide's VideoDecoder.MediaInitializer). */
public interface DataSourceListener {
    void setRetrieverSource(MediaMetadataRetriever retriever, Object source);

    void setExtractorSource(MediaExtractor extractor, Object source) throws IOException;
}
