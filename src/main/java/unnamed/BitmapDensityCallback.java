/*
 * Glide request listener that, on a successful load, sets the loaded Bitmap's density to 160 dpi,
 * which is the platform default, whatever kind it was built with. onResourceReady forwards the
 * resource to accept, which switches on kind. Both callbacks return false, so Glide still delivers
 * the result or the error to its target as usual.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class BitmapDensityCallback implements RequestListener {
    /**
     * Fixed at construction. Every branch of accept, including default for unknown values, sets
     * the same density.
     */
    public final int kind;

    public BitmapDensityCallback(int i) {
        this.kind = i;
    }

    private final void reportFailure(GlideException exc) {
    }

    private final void retryLoad(GlideException exc) {
    }

    private final void clearFailure(GlideException exc) {
    }

    private final void notifyFailure(GlideException exc) {
    }

    private final void recordFailure(GlideException exc) {
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The resource must be a Bitmap, or the cast in accept throws ClassCastException.
        accept(resource);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException exc, Object model, Target target, boolean isFirstResource) {
        onFailure(exc);
        return false;
    }

    public final void accept(Object obj) {
        switch (this.kind) {
            // DENSITY_DEFAULT equals 160, so this case matches the literal used by the other
            // branches.
            case 0: {
                ((Bitmap) obj).setDensity(DisplayMetrics.DENSITY_DEFAULT);

                return;
            }
            case 1:
                ((Bitmap) obj).setDensity(160);

                return;
            case 2:
                ((Bitmap) obj).setDensity(160);

                return;
            case 3:
                ((Bitmap) obj).setDensity(160);

                return;
            default:
                ((Bitmap) obj).setDensity(160);

                return;
        }
    }

    public final void onFailure(final GlideException exc) {
        switch (this.kind) {
        }
    }
}
