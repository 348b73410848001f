/*
 * Abstract Binder base implementing IInterface; FLAG_NONE holds the constant zero.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderBase extends Binder implements RemoteInterface, IInterface {
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
    }
}
