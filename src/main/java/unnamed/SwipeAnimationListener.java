/*
 * Animation listener for a SwipeRefreshLayout whose end action depends on mode, and whose start
 * and repeat callbacks do nothing. In mode 0, when layout.c is set, it starts A and may reload the
 * planet; otherwise it calls layout.l(). Any other mode starts a 150 ms SwipeScaleAnimation on the
 * circle unless layout.s is set.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

public final class SwipeAnimationListener
implements Animation.AnimationListener {
    public final int mode;
    public final SwipeRefreshLayout layout;

    private final void ignoreUpdate(Animation animation) {
    }

    private final void ignoreEnd(Animation animation) {
    }

    private final void ignoreRepeat(Animation animation) {
    }

    private final void ignoreStart(Animation animation) {
    }

    public SwipeAnimationListener(SwipeRefreshLayout swipeRefreshLayout, int mode) {
        this.mode = mode;
        this.layout = swipeRefreshLayout;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int mode = this.mode;
        SwipeRefreshLayout layout = this.layout;
        switch (mode) {
            case 0:
                // When c is set, A is brought to alpha 255 and started. The reload runs only when
                // G is set and a listener b is attached, and it passes the planet's pendingTitle
                // to the presenter.
                if (layout.c) {
                    layout.A.setAlpha(255);
                    layout.A.start();
                    if (layout.G) {
                        PlanetRefreshListener listener = layout.b;
                        if (listener != null) {
                            AcGalaxyPlanet planet = listener.planet;
                            planet.presenter.reload(planet.pendingTitle);
                        }
                    }
                    // n takes the circle's current top after the start path has run.
                    layout.n = layout.u.getTop();
                } else {
                    layout.l();
                }
                return;
            default:
                if (!layout.s) {
                    (layout.C = new SwipeScaleAnimation(layout, 1)).setDuration(150L);
                    ProgressCircleView circle = layout.u;
                    circle.animationListener = null;
                    circle.clearAnimation();
                    layout.u.startAnimation(layout.C);
                }
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int mode = this.mode;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int mode = this.mode;
    }
}
