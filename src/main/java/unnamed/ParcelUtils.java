/*
 * Static helper, never instantiated, that stores a callback interface in a Parcel as its strong
 * binder.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

/** Writes values into binder parcels. */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    /** Writes the callback's binder (null stays null). */
    public static void writeCallback(Parcel parcel, IInterface callback) {
        parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
    }
}
