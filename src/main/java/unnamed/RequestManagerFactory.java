/*
 * Builds an ImageLoader from a Glide instance, a lifecycle observer, a loader and an Android
 * Context.
 */
package unnamed;

import android.content.Context;

public interface RequestManagerFactory
{
    ImageLoader build(final com.bumptech.glide.Glide glide, final LifecycleObserver lifecycleObserver, final Loader loader, final Context context);
}
