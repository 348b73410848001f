// Stands for the RuStore SDK's image loading result: the view (held weakly), the key it was loaded for, the drawable.
package unnamed;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class ImageBinding {
    public final WeakReference<ImageView> viewRef;
    public final Object second;
    public final Object third;

    public ImageBinding(ImageView view, Object key, Object drawable) {
        this.viewRef = new WeakReference<>(view);
        this.second = key;
        this.third = drawable;
    }

    public ImageView getImageView() {
        return viewRef.get();
    }
}
