/*
 * When the finger is lifted or the touch is cancelled, picks the planet under the visible centre
 * and scrolls to it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import ru.quarodex.andgalaxy.views.planetview.PlanetView;

/**
 * Ends a drag on the planet view: when the finger is lifted, the view settles on the selected
 * object unless a fling is running.
 */
public class TouchListener2 implements View.OnTouchListener {
    public final int kind;
    public final PlanetView view;

    public TouchListener2(int kind, PlanetView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        // A fling that is still running settles on its own, and an empty planet list has nothing
        // to select.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && view.scroller.isFinished() && view.planets.size() > 0) {
            view.selectedId = view.selectPlanetAt(view.visibleRect.centerX());
            view.startScrollToSelected();
        }
        // Returning false leaves the event to the view, so dragging keeps working.
        return false;
    }
}
