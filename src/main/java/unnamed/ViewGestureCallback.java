package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import ru.quarodex.andgalaxy.views.planetview.PlanetView;

/**
 * Gestures on the planet view: a drag scrolls the scene, a fling scrolls on and then settles on
 * the nearest object, a tap selects the object under the finger.
 */
public class ViewGestureCallback extends GestureDetector.SimpleOnGestureListener {
    public final PlanetView view;

    public ViewGestureCallback(PlanetView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        view.scroller.forceFinished(true);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        view.setViewOffset(view.visibleRect.left + (int) distanceX, view.visibleRect.top);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        view.scroller.forceFinished(true);
        view.autoScrolling = true;
        view.scroller.fling(view.visibleRect.left, view.visibleRect.top, (int) -velocityX, 0,
                Integer.MIN_VALUE, Integer.MAX_VALUE, view.visibleRect.top, view.visibleRect.top);
        view.postInvalidateOnAnimation();
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (view.planets.size() > 0) {
            view.selectedId = view.selectPlanetAt(view.visibleRect.left + (int) e.getX());
            view.startScrollToSelected();
        }
        return true;
    }
}
