/*
 * A single static conversion from dp to whole pixels.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

/** Converts density-independent sizes to pixels for a context's screen. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        // applyDimension scales dp by the display density, then Math.round rounds half up. For
        // example, 3 dp at density 1.5 gives 4.5, which rounds to 5 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
