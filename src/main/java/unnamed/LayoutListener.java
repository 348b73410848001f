package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

/** Keeps the root view's last laid-out size. */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final AcGalaxyPlanet planet;

    public LayoutListener(int kind, AcGalaxyPlanet planet) {
        this.kind = kind;
        this.planet = planet;
    }

    @Override
    public final void onGlobalLayout() {
        View root = planet.rootView;
        if (root != null) {
            planet.lastWidth = root.getWidth();
            planet.lastHeight = root.getHeight();
            planet.firstLayout = false;
        }
    }
}
