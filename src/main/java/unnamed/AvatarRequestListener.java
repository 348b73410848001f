/*
 * Glide request listener that observes a load but never consumes it, whatever its kind.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Listener of the planet screen's avatar and icon loads (kind 0): it leaves both the loaded image
 * and a failure to Glide, which shows the image or the placeholder.
 */
public final class AvatarRequestListener implements RequestListener {
    public final int kind;

    public AvatarRequestListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning false tells Glide the failure was not handled here, so Glide goes on to show
        // its error or placeholder drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the resource into the target as usual.
        return false;
    }
}
