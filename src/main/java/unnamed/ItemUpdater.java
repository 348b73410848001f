/*
 * Any single load rescales every held item to the view's density, then asks for a redraw. A held
 * object that is not an ImageItem throws ClassCastException.
 */
package unnamed;

import java.util.ArrayList;

import ru.quarodex.andgalaxy.views.planetview.PlanetView;

/**
 * Redraws the planet view when one of its decoration images has loaded.
 */
public class ItemUpdater implements ItemUpdateListener {
    public final PlanetView view;
    public final ArrayList items;

    public ItemUpdater(PlanetView view, ArrayList items) {
        this.view = view;
        this.items = items;
    }

    @Override
    public void onImageLoaded() {
        for (int i = 0; i < items.size(); i++) {
            ((ImageItem) items.get(i)).setScale(view.density);
        }
        // Schedules the redraw for the next animation frame; this call may be made off the UI
        // thread.
        view.postInvalidateOnAnimation();
    }
}
