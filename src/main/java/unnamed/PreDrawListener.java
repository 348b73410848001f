/*
 * Pre-draw listener whose mode is fixed by the constructor. For a CoordinatorLayout it calls p(0)
 * on every pre-draw. For a ViewTargetHolder, held weakly so the holder can still be collected, it
 * waits for a usable view size, delivers it once to the pending SizeReadyCallbacks, then
 * unregisters the holder's listener. Both modes return true, so drawing goes ahead.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    // 0: notifies a CoordinatorLayout, 1: measures the view of a weakly held ViewTargetHolder
    public final int mode;
    public final Object target;

    public PreDrawListener(ViewTargetHolder holder) {
        this.mode = 1;
        this.target = new WeakReference<>(holder);
    }

    public PreDrawListener(CoordinatorLayout layout) {
        this.mode = 0;
        this.target = layout;
    }

    @Override
    public final boolean onPreDraw() {
        int index = 0;
        switch (this.mode) {
            case 0: {
                ((CoordinatorLayout)this.target).p(0);
                return true;
            }
            default: {
                if (Log.isLoggable("ViewTarget", 2)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                ViewTargetHolder holder = (ViewTargetHolder)((WeakReference)this.target).get();
                // If the holder has already been garbage-collected, the call does nothing and
                // still returns true.
                if (holder != null) {
                    ArrayList callbacks = holder.callbacks;
                    View view = holder.view;
                    if (!callbacks.isEmpty()) {
                        int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
                        ViewGroup.LayoutParams widthParams = view.getLayoutParams();
                        // Missing layout params count as 0 for the requested size.
                        int paramWidth = widthParams != null ? widthParams.width : 0;
                        int width = holder.getTargetDimension(view.getWidth(), paramWidth, horizontalPadding);
                        int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
                        ViewGroup.LayoutParams heightParams = view.getLayoutParams();
                        int paramHeight = heightParams != null ? heightParams.height : 0;
                        int height = holder.getTargetDimension(view.getHeight(), paramHeight, verticalPadding);
                        // A dimension is accepted when it is positive or equal to
                        // Integer.MIN_VALUE. For example, width 300 with height 0 fails, so the
                        // callbacks wait for a later pre-draw.
                        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                            // The loop runs over a copy, so callbacks that change holder.callbacks
                            // do not disturb the iteration.
                            ArrayList copy = new ArrayList<>(callbacks);
                            int size = copy.size();
                            while (index < size) {
                                Object callback = copy.get(index);
                                index++;
                                ((SizeReadyCallback)callback).onSizeReady(width, height);
                            }
                            ViewTreeObserver observer = view.getViewTreeObserver();
                            // Removing a listener from a ViewTreeObserver that is no longer alive
                            // throws IllegalStateException, hence the isAlive check.
                            if (observer.isAlive()) {
                                observer.removeOnPreDrawListener(holder.layoutListener);
                            }
                            holder.layoutListener = null;
                            callbacks.clear();
                        }
                    }
                }
                return true;
            }
        }
    }
}
