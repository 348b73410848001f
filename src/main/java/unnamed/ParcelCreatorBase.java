/*
 * Abstract base declaring no members; concrete subclasses supply the Parcelable.Creator methods.
 */
package unnamed;

import android.os.Parcelable;

public abstract class ParcelCreatorBase implements Parcelable.Creator {
}
