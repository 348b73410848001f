package unnamed;

import androidx.core.widget.NestedScrollView;

/**
 * Calls a method that may be missing on older platforms; a LinkageError leaves velocity unset.
 */
public abstract class ScrollVelocityCompat {
    public static void setScrollVelocity(NestedScrollView view, float velocity) {
        try {
            view.setFrameContentVelocity(velocity);
        } catch (LinkageError ignored) {
            // Method not available on this platform version.
        }
    }
}
