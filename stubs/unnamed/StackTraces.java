// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/** Loads images into views. */
public final class StackTraces {
    private StackTraces() {
    }

    /** Loads url into view with rounded corners; placeholder shows until it loads and if it fails. */
    public static void loadImage(ImageView view, String url, int placeholder, float cornerRadius) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder)
                .transform(new RoundedCorners(Math.max(1, (int) cornerRadius))).into(view);
    }
}
