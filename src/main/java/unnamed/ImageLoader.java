/*
 * Bundles what image requests need for one lifecycle: the Glide instance, the lifecycle observer,
 * the loader tree node and the context. All four are fixed at construction.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

/** Loads images for one lifecycle (Glide's RequestManager). */
public final class ImageLoader {
    public final Glide glide;
    public final LifecycleObserver lifecycle;
    public final Loader treeNode;
    public final Context context;

    public ImageLoader(Glide glide, LifecycleObserver lifecycle, Loader treeNode, Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.context = context;
    }
}
