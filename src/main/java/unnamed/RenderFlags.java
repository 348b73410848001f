/*
 * Holds a blend flag chosen once from SDK_INT: 33554432 on API 31 and later, otherwise zero.
 */
package unnamed;

import android.os.Build;

public abstract class RenderFlags {
    public static final int defaultBlendFlag = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
