/*
 * Adapts a RecyclerView to ScrollController. fling sends the velocity along Y when
 * recyclerView.n.e() is true, along X when n.d() is true, and does nothing otherwise. getVelocity
 * reads b0 or a0 under the same checks and returns the value negated. Both fling and stopScroll
 * call s0.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewFlingScroller implements ScrollController {

    public final RecyclerView recyclerView;

    public RecyclerViewFlingScroller(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean fling(float velocity) {

        RecyclerView recyclerView = this.recyclerView;

        int vX = 0;
        int vY = 0;

        // The velocity is truncated to an int, so a value like 0.7 becomes 0 and fling returns
        // false.
        if (recyclerView.n.e()) {
            vY = (int) velocity;
        } else if (recyclerView.n.d()) {
            vX = (int) velocity;
        }

        if (vX != 0 || vY != 0) {
            recyclerView.s0();
            // Returns G's result, called with 0 and Integer.MAX_VALUE as its last two arguments.
            return recyclerView.G(vX, vY, 0, Integer.MAX_VALUE);
        }

        return false;
    }

    @Override
    public float getVelocity() {

        RecyclerView recyclerView = this.recyclerView;
        float f;

        if (recyclerView.n.e()) {
            f = recyclerView.b0;
        } else if (recyclerView.n.d()) {
            f = recyclerView.a0;
        } else {
            // When neither check passes, this reports zero without reading a0 or b0.
            return 0.0f;
        }

        return -f;
    }

    @Override
    public void stopScroll() {
        this.recyclerView.s0();
    }

}
