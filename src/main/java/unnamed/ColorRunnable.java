/*
 * Applies one of the colorizer's current colours to its views, either at once or through an
 * ArgbEvaluator animation per view. Every animator is passed to registerAnimator before it starts,
 * and each row keeps its latest title or icon animator.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;

/**
 * Posted on the colorizer's root view after a colour was set on it: kind 0 applies the text
 * colour to the rows' titles, kind 1 the accent to the rows' icons and backgrounds, kind 2 the
 * base colour to the root background. A duration of 0 applies it at once, otherwise it animates
 * like ThemeColorizer.applyColors.
 */
public final class ColorRunnable implements Runnable {
    public final ThemeColorizer owner;
    public final int duration;
    public final int kind;

    public ColorRunnable(ThemeColorizer owner, int duration, int kind) {
        this.owner = owner;
        this.duration = duration;
        this.kind = kind;
    }

    @Override
    public void run() {
        ThemeColorizer c = this.owner;
        if (kind == 2) {
            if (duration == 0) {
                c.rootView.setBackgroundColor(c.baseColor);
                return;
            }
            // The background must be a ColorDrawable or the cast throws; with no background at all
            // the animation starts from 0, which is fully transparent.
            ColorDrawable background = (ColorDrawable) c.rootView.getBackground();
            ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), background == null ? 0 : background.getColor(), c.baseColor);
            animator.setDuration(duration);
            animator.addUpdateListener(new StyleAnimationListener(c, 1));
            c.registerAnimator(animator);
            animator.start();
            return;
        }
        // Kinds 0 and 1 walk every row, and any kind other than 0 and 2 takes the icon branch.
        for (Object item : c.rows) {
            MenuAddonHolder row = (MenuAddonHolder) item;
            if (kind == 0) {
                if (duration == 0) {
                    row.title.setTextColor(c.textColor);
                    continue;
                }
                // Animates from the title's present default text colour to textColor.
                ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), row.title.getTextColors().getDefaultColor(), c.textColor);
                animator.setDuration(duration);
                animator.addUpdateListener(new RowAnimationListener(row, 3));
                c.registerAnimator(animator);
                animator.start();
                row.titleAnimator = animator;
            } else {
                // The ripple background is replaced at once even when the icon animates; its last
                // argument is 34 dp converted to pixels for this context.
                row.rootView.setBackground(ViewCompatUtils.createRippleDrawable(0, c.tintBackgroundColor, DisplayUtils.dpToPx(c.rootView.getContext(), 34)));
                // The icon's tag holds the accent last applied, which is where the next animation
                // starts. With a red tag and a blue accent, the icon animates from red to blue and
                // the tag becomes blue.
                Object tag = row.icon.getTag();
                if (duration == 0) {
                    row.icon.setColorFilter(c.accentColor, PorterDuff.Mode.SRC_IN);
                } else {
                    ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), tag == null ? 0 : ((Integer) tag).intValue(), c.accentColor);
                    animator.setDuration(duration);
                    animator.addUpdateListener(new RowAnimationListener(row, 2));
                    c.registerAnimator(animator);
                    animator.start();
                    row.iconAnimator = animator;
                }
                // The tag is written before any animation ends, so a second run straight after
                // starts from the new accent.
                row.icon.setTag(c.accentColor);
            }
        }
    }
}
