/*
 * Holds a set of animators so they can be cancelled together. trackAnimator only attaches an
 * AnimatorCallback bound to this tracker, and cancelAll runs a Remover over each entry in the set
 * and then empties it.
 */
package unnamed;

import android.animation.ValueAnimator;

import java.util.HashSet;

public abstract class AnimatorTracker implements Disposable {
    public final HashSet animators = new HashSet();

    /**
     * The set is cleared only after every entry has been passed to the Remover, so each entry sees
     * the Remover before it is dropped.
     */
    public final void cancelAll() {
        Remover remover = new Remover(1);
        HashSet hashSet = this.animators;
        hashSet.forEach(remover);
        hashSet.clear();
    }

    public final void trackAnimator(ValueAnimator valueAnimator) {
        valueAnimator.addListener(new AnimatorCallback(this));
    }
}
