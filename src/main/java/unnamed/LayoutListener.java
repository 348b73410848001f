/*
 * Runs after each global layout and records sizes by kind. Kinds 0 and 1 take the screen's browser
 * view, density and insets holder, then write the view's size in dp and its visibility into the
 * holder's ViewSize. Any other kind records the planet root view's size in pixels and clears
 * firstLayout.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import ru.quarodex.andgalaxy.activities.AcAstral;
import ru.quarodex.andgalaxy.activities.AcGalaxyBrowserStart;
import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

/**
 * Keeps the root view's last laid-out size. Kind 0 (astral screen) and 1 (start screen) store the
 * browser area's size, in dp, where the browser page script reads the view size (for the astral
 * screen this makes its data ready).
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final AcGalaxyPlanet planet;
    public final Object screen;

    /**
     * Kinds other than 0 and 1 read planet, and only this constructor sets it.
     */
    public LayoutListener(int kind, AcGalaxyPlanet planet) {
        this.kind = kind;
        this.planet = planet;
        this.screen = planet;
    }

    public LayoutListener(int kind, Object screen) {
        this.kind = kind;
        this.planet = null;
        this.screen = screen;
    }

    @Override
    public final void onGlobalLayout() {
        if (kind == 0 || kind == 1) {
            View view;
            float density;
            InsetsHolder holder;
            if (kind == 0) {
                AcAstral astral = (AcAstral) screen;
                view = astral.swipeRefresh;
                density = astral.screenDensity;
                holder = astral.stateHolder;
            } else {
                AcGalaxyBrowserStart start = (AcGalaxyBrowserStart) screen;
                view = start.mainContainer;
                density = start.density;
                holder = start.lifecycleHolder;
            }
            // The view may not exist yet. In that case nothing is recorded, and dataReady is left
            // as it was for kind 0.
            if (view == null) {
                return;
            }
            ViewSize size = (ViewSize) holder.viewSize;
            // The cast truncates, e.g. 1080 px at density 2.75 gives 392 dp, not 392.7.
            size.width = (int) (view.getWidth() / density);
            size.height = (int) (view.getHeight() / density);
            size.visible = view.getVisibility() == View.VISIBLE;
            // the astral screen's data (the size its pages read) is ready: its own menu item may open
            if (kind == 0) {
                ((AcAstral) screen).dataReady = true;
            }
            return;
        }
        View root = planet.rootView;
        if (root != null) {
            // These are pixel sizes, kept without dividing by density.
            planet.lastWidth = root.getWidth();
            planet.lastHeight = root.getHeight();
            planet.firstLayout = false;
        }
    }
}
