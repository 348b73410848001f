/*
 * One mutable anchor reference, null until it is assigned.
 */
package unnamed;

import android.view.View;

/** Something drawn over its anchor view; each animation frame redraws the anchor's parent (AnimationUpdateListener kind 5). */
public final class HostedView {
    public View anchor;
}
