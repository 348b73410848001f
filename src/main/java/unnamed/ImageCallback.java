/*
 * Glide hands the loaded notification bitmap to onResourceReady, which stores it on the shared
 * NotificationData. Clearing the load leaves that stored bitmap as it is.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Receives the picture loaded for a push notification and keeps it in the notification data. */
public final class ImageCallback extends CustomTarget<Bitmap> {
    public final int kind;
    public final NotificationData data;

    public ImageCallback(int kind, NotificationData data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Overwrites any picture an earlier load set on the same data.
        this.data.picture = resource;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
