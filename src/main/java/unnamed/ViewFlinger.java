package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.WeakHashMap;

/**
 * Drives scroller-based scrolling of a RecyclerView one animation frame at a time.
 */
public final class ViewFlinger implements Runnable {
    public final RecyclerView recyclerView;

    public OverScroller scroller; // Scroller for fling animations
    public int lastX;           // Last X position tracked
    public int lastY;           // Last Y position tracked
    public boolean postPending; // Flag for deferred execution (like Handler.post)
    public boolean animating;      // Animation in progress flag
    public Interpolator interpolator;

    /**
     * Always uses RecyclerView.O0, so a fling drops any interpolator left by smoothScrollBy.
     */
    public final void fling(int velocityX, int velocityY) {
        RecyclerView rv = this.recyclerView;
        rv.l0(2); // Start scrolling

        // Reset position tracking
        this.lastX = 0;
        // The scroller starts at 0,0, so positions are offsets and deltas are taken from lastX and
        // lastY.
        this.lastY = 0;

        // Create scroller if interpolator changed
        if (this.interpolator != RecyclerView.O0) {
            // Interpolators are compared by reference; the scroller is rebuilt only when the
            // instance changes.
            this.interpolator = RecyclerView.O0;
            this.scroller = new OverScroller(rv.getContext(), RecyclerView.O0);
        }

        // Configure fling animation
        this.scroller.fling(
            0, 0,                 // Start position
            velocityX, velocityY, // Velocity
            Integer.MIN_VALUE, Integer.MAX_VALUE, // Min/max X
            Integer.MIN_VALUE, Integer.MAX_VALUE  // Min/max Y
        );

        // Schedule animation update
        this.postOnAnimation();
    }

    public ViewFlinger(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;

        // Initialize with RecyclerView default interpolator
        EaseOutQuintInterpolator interpolator = RecyclerView.O0;
        this.interpolator = interpolator;
        this.animating = false;
        this.postPending = false;
        this.scroller = new OverScroller(recyclerView.getContext(), interpolator);
    }

    // Smooth scroll implementation (without velocity)
    public final void smoothScrollBy(int dx, int dy, int duration, Interpolator interpolator) {
        RecyclerView rv = this.recyclerView;
        int rvDuration = duration;

        // Auto-calculate duration if not specified
        if (rvDuration == Integer.MIN_VALUE) {
            int absDx = Math.abs(dx);
            int absDy = Math.abs(dy);
            boolean isMoreHorizontal = absDx > absDy;
            int absDistanceMainAxis = isMoreHorizontal ? absDx : absDy;
            int containerSizeMainAxis = isMoreHorizontal ? rv.getWidth() : rv.getHeight();
            rvDuration = Math.min((int) (((float) absDistanceMainAxis / containerSizeMainAxis + 1.0F) * 300.0F), 2000);
        }

        // Use default interpolator if none specified
        interpolator = (interpolator == null) ? RecyclerView.O0 : interpolator;

        // Update scroller if interpolator changed
        if (this.interpolator != interpolator) {
            this.interpolator = interpolator;
            this.scroller = new OverScroller(rv.getContext(), interpolator);
        }

        // Reset position tracking
        this.lastX = 0;
        this.lastY = 0;

        // Start scroll animation
        rv.l0(2);
        this.scroller.startScroll(0, 0, dx, dy, rvDuration);
        this.postOnAnimation();
    }

    // Core animation loop with nested scrolling and edge effects
    @Override
    public final void run() {
        RecyclerView rv = this.recyclerView;
        // consumed and nestedScroll are the same array (rv.A0), so consumed holds whatever the
        // last call wrote into it.
        int[] consumed = rv.A0;

        // Abort if there is no layout manager
        if (rv.n == null) {
            // No layout manager: scheduling stops here, and animating and postPending are left
            // untouched.
            rv.removeCallbacks(this);
            this.scroller.abortAnimation();
            return;
        }

        // Reset animation state
        this.postPending = false;
        this.animating = true;
        rv.p();

        OverScroller scroller = this.scroller;

        // Animation step
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            // Deltas are taken from the previous frame's position, so the scroller's absolute
            // offsets are never applied twice.
            int dx = x - this.lastX;
            int dy = y - this.lastY;
            this.lastX = x;
            this.lastY = y;

            // Let the edge effects take their part of the scroll
            int cappedDx = RecyclerView.o(dx, rv.H, rv.J, rv.getWidth());
            int cappedDy = RecyclerView.o(dy, rv.I, rv.K, rv.getHeight());

            // Nested scroll support
            int[] nestedScroll = rv.A0;
            nestedScroll[0] = 0;
            nestedScroll[1] = 0;
            // The nested parent takes its share before this view scrolls, and only the rest is
            // offered to the layout.
            if (rv.O().c(cappedDx, cappedDy, 1, nestedScroll, null)) {
                cappedDx -= nestedScroll[0];
                cappedDy -= nestedScroll[1];
            }

            int consumedX = 0, consumedY = 0;
            // Release edge effects when scrolling away from them
            if (rv.getOverScrollMode() != 2) {
                rv.n(cappedDx, cappedDy);
            }
            if (rv.m != null) {
                // Consume scroll events
                nestedScroll[0] = 0;
                nestedScroll[1] = 0;
                rv.g0(cappedDx, cappedDy, nestedScroll);
                consumedX = nestedScroll[0];
                consumedY = nestedScroll[1];
                cappedDx -= consumedX;
                cappedDy -= consumedY;

                SmoothScrollTask smoothScroller = rv.n.e;
                if (smoothScroller != null && !smoothScroller.pendingInitialRun && smoothScroller.running) {
                    int itemCount = rv.q0.b();
                    // If the item count is zero, the smooth scroller stops. A target past the end
                    // is clamped to the last item before the animation step.
                    if (itemCount == 0) {
                        smoothScroller.stop();
                    } else if (smoothScroller.targetPosition >= itemCount) {
                        smoothScroller.targetPosition = itemCount - 1;
                        smoothScroller.onAnimation(consumedX, consumedY);
                    } else {
                        smoothScroller.onAnimation(consumedX, consumedY);
                    }
                }
            }

            // Handle item decorators
            if (!rv.p.isEmpty()) {
                rv.invalidate();
            }

            // Nested scroll notifications
            nestedScroll[0] = 0;
            nestedScroll[1] = 0;
            rv.O().d(consumedX, consumedY, cappedDx, cappedDy, null, 1, nestedScroll);

            // Calculate remaining scroll
            int remainingX = cappedDx - consumed[0];
            int remainingY = cappedDy - consumed[1];

            // Trigger callbacks
            if (consumedX != 0 || consumedY != 0) {
                rv.u(consumedX, consumedY);
            }

            // Force redraw if needed
            if (!RecyclerView.d(rv)) {
                rv.invalidate();
            }

            // Check if animation complete
            boolean endX = scroller.getCurrX() == scroller.getFinalX();
            boolean endY = scroller.getCurrY() == scroller.getFinalY();
            // Done when the scroller is finished, or when each axis has either reached its final
            // value or hit a limit (remaining nonzero).
            boolean animDone = scroller.isFinished() || ((endX || remainingX != 0) && (endY || remainingY != 0));

            // Keep going while a smooth scroller waits for its first run or the scroll is unfinished
            SmoothScrollTask pendingScroller = rv.n.e;
            if ((pendingScroller != null && pendingScroller.pendingInitialRun) || !animDone) {
                // Continue animation
                this.postOnAnimation();
                PrefetchWorker prefetchWorker = rv.e0;
                if (prefetchWorker != null) {
                    prefetchWorker.postFromTraversal(rv, consumedX, consumedY);
                }
            } else {
                // Handle edge glow
                if (rv.getOverScrollMode() != 2) {
                    // The current speed is signed by the remaining direction. Each side whose
                    // effect isFinished gets the absolute value through onAbsorb.
                    int speed = (int) scroller.getCurrVelocity();
                    int velocity;
                    if (remainingX < 0) {
                        velocity = -speed;
                    } else if (remainingX > 0) {
                        velocity = speed;
                    } else {
                        velocity = 0;
                    }

                    int velocityY;
                    if (remainingY < 0) {
                        velocityY = -speed;
                    } else if (remainingY > 0) {
                        velocityY = speed;
                    } else {
                        velocityY = 0;
                    }

                    // Absorb velocity at edges
                    if (velocity < 0) {
                        rv.w();
                        if (rv.H.isFinished()) {
                            rv.H.onAbsorb(-velocity);
                        }
                    } else if (velocity > 0) {
                        rv.x();
                        if (rv.J.isFinished()) {
                            rv.J.onAbsorb(velocity);
                        }
                    }

                    if (velocityY < 0) {
                        rv.y();
                        if (rv.I.isFinished()) {
                            rv.I.onAbsorb(-velocityY);
                        }
                    } else if (velocityY > 0) {
                        rv.v();
                        if (rv.K.isFinished()) {
                            rv.K.onAbsorb(velocityY);
                        }
                    }

                    // Trigger invalidate if glowing
                    if (velocity != 0 || velocityY != 0) {
                        rv.postInvalidateOnAnimation();
                    }
                }

                // Handle prefetch cleanup
                if (RecyclerView.M0) {
                    PrefetchRegistry prefetchRegistry = rv.f0;
                    int[] positions = (int[]) prefetchRegistry.prefetchArray;
                    if (positions != null) {
                        // Prefetch positions are reset to -1 and the count to zero once scrolling
                        // stops.
                        Arrays.fill(positions, -1);
                    }
                    prefetchRegistry.count = 0;
                }
            }

            // Report the scroll velocity on API 35+
            if (Build.VERSION.SDK_INT >= 35) {
                FrameVelocityCompat.setFrameContentVelocity(rv, Math.abs(scroller.getCurrVelocity()));
            }
        }

        // Let a pending smooth scroller take its first step
        SmoothScrollTask smoothScroller = rv.n.e;
        // Runs even when computeScrollOffset returned false, so a smooth scroller waiting for its
        // first run is always started.
        if (smoothScroller != null && smoothScroller.pendingInitialRun) {
            smoothScroller.onAnimation(0, 0);
        }

        this.animating = false;

        // Handle deferred execution
        if (this.postPending) {
            rv.removeCallbacks(this);
            WeakHashMap views = ViewCompat.a;
            rv.postOnAnimation(this);
            return;
        }

        // Reset scroll state
        RecyclerView rvTemp = this.recyclerView;
        rvTemp.l0(0);
        rvTemp.O().h(1);
    }

    // Schedule next animation frame
    public final void postOnAnimation() {
        // While run is executing, posting is deferred to its end, so the runnable is never queued
        // twice in one frame.
        if (this.animating) {
            this.postPending = true; // Defer execution
        } else {
            View rv = this.recyclerView;
            rv.removeCallbacks(this);
            WeakHashMap views = ViewCompat.a;
            rv.postOnAnimation(this);
        }
    }
}
