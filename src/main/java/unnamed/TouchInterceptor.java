/*
 * Touch listener that consumes every event whatever its kind, so the view's own touch handling
 * never runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Kind 0 takes every touch, so the views under an overlay get none. */
public final class TouchInterceptor implements View.OnTouchListener {
    public final int kind;

    public TouchInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
