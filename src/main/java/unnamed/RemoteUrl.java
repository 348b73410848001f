/*
 * Wraps a java.net.URL as a Glide URL model.
 */
package unnamed;

import com.bumptech.glide.load.model.GlideUrl;

import java.net.URL;

/** A remote URL as a Glide model (Glide's GlideUrl). */
public final class RemoteUrl extends GlideUrl {
    public RemoteUrl(URL url) {
        super(url);
    }
}
