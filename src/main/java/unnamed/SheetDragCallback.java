/*
 * Drag-helper callback shared by bottom and side sheets: mode 0 casts the stored behavior to
 * BottomSheetBehavior, any other mode to SideSheetBehavior, and every override branches on mode.
 * Clamping keeps each sheet on one axis, position changes are passed back to the behavior, and on
 * release the velocities and current position choose a target state code handed to the behavior. A
 * mode that does not match the behavior's actual type fails with ClassCastException at the first
 * callback that casts.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.sidesheet.SideSheetCallback;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class SheetDragCallback extends Compression {
    /**
     * 0 selects bottom-sheet handling; any other value selects side-sheet handling and requires
     * behavior to be a SideSheetBehavior.
     */
    public final int mode;
    public final CoordinatorLayout.Behavior behavior;

    public SheetDragCallback(CoordinatorLayout.Behavior sheetBehavior, int mode) {
        super();
        this.mode = mode;
        this.behavior = sheetBehavior;
    }

    /**
     * Mode 0 returns the view's current left, so a bottom sheet never moves sideways; other modes
     * clamp the proposed left between two bounds read from the side-sheet behavior's field a.
     */
    @Override // unnamed.Compression
    public final int clampHorizontal(View view, int i) {
        switch (this.mode) {
            case 0:
                return view.getLeft();
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                return ObjectUtils.clamp(i, sideSheetBehavior.a.l(), sideSheetBehavior.a.k());
        }
    }

    /**
     * Mode 0 limits the proposed top with F() and getExpandedOffset() as the bounds passed to
     * ObjectUtils.clamp; other modes return the current top, so a side sheet never moves
     * vertically.
     */
    @Override // unnamed.Compression
    public final int clampVertical(View view, int i) {
        switch (this.mode) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                return ObjectUtils.clamp(i, bottomSheetBehavior.F(), getExpandedOffset());
            default:
                return view.getTop();
        }
    }

    /**
     * Only mode 1 overrides the range, as the sum of fields l and o; unlike the other methods,
     * modes above 1 fall to the superclass value here.
     */
    @Override // unnamed.Compression
    public int getDragRangeHorizontal(View view) {
        switch (this.mode) {
            case 1:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                return sideSheetBehavior.l + sideSheetBehavior.o;
            default:
                return super.getDragRangeHorizontal(view);
        }
    }

    /**
     * In mode 0 flag J chooses field X or field H as the offset, which is also the bound
     * clampVertical uses.
     */
    @Override // unnamed.Compression
    public int getExpandedOffset() {
        switch (this.mode) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                return bottomSheetBehavior.J ? bottomSheetBehavior.X : bottomSheetBehavior.H;
            default:
                return super.getExpandedOffset();
        }
    }

    /**
     * Only state code 1 has an effect: when the behavior's flag (L for bottom, g for side) is set,
     * the behavior's O(1) or x(1) is called; every other code is ignored.
     */
    @Override // unnamed.Compression
    public final void onStateChanged(int i) {
        switch (this.mode) {
            case 0:
                if (i == 1) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                    if (bottomSheetBehavior.L) {
                        bottomSheetBehavior.O(1);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (i == 1) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                    if (sideSheetBehavior.g) {
                        sideSheetBehavior.x(1);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Mode 0 passes the new top to the behavior's B. Other modes update the margins of the view
     * held in q from the sheet's new left and right edges, skipping it when the reference is
     * cleared or its params are null.
     */
    @Override // unnamed.Compression
    public final void onViewPositionChanged(View view, int i, int i2) {
        switch (this.mode) {
            case 0:
                ((BottomSheetBehavior) this.behavior).B(i2);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                Reference reference = sideSheetBehavior.q;
                View view3 = reference != null ? (View) reference.get() : null;
                if (view3 != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view3.getLayoutParams();
                    if (marginLayoutParams != null) {
                        sideSheetBehavior.a.C(marginLayoutParams, view.getLeft(), view.getRight());
                        view3.setLayoutParams(marginLayoutParams);
                    }
                }
                Set set = sideSheetBehavior.v;
                // The slide offset for the new left position goes to each slide callback, when there is one.
                if (!set.isEmpty()) {
                    float offset = sideSheetBehavior.a.d(i);
                    Iterator it = set.iterator();
                    while (it.hasNext()) {
                        ((SideSheetCallback) it.next()).onSlide(view, offset);
                    }
                }
                return;
        }
    }

    /**
     * Picks a target state code from the release velocities f (horizontal) and f2 (vertical) and
     * the view's position, then passes it with true to Q in mode 0 or to z in other modes.
     */
    @Override // unnamed.Compression
    public final void onViewReleased(View view, float f, float f2) {
        int i;
        switch (this.mode) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                // A release with f2 below zero gives 3 when b is set; otherwise 6 if the top is
                // below F and 3 if not, e.g. F 400 and top 500 give 6.
                if (!(f2 < 0.0f)) {
                    // Code 5 is considered only when J is set and P accepts the release: a mostly
                    // vertical release with f2 above d gives 5; otherwise a top at or above the
                    // midpoint of F() and X keeps the sheet at 3 or 6, and a lower top gives 5.
                    // Example: F() 300 and X 900 put the midpoint at 600, so top 650 gives 5.
                    if (bottomSheetBehavior.J && bottomSheetBehavior.P(view, f2)) {
                        if (Math.abs(f) < Math.abs(f2) && f2 > bottomSheetBehavior.d) {
                            i = 5;
                        } else if (view.getTop() <= (bottomSheetBehavior.F() + bottomSheetBehavior.X) / 2) {
                            if (!bottomSheetBehavior.b && Math.abs(view.getTop() - bottomSheetBehavior.F()) >= Math.abs(view.getTop() - bottomSheetBehavior.F)) {
                                i = 6;
                            } else {
                                i = 3;
                            }
                        } else {
                            i = 5;
                        }
                    } else if (f2 == 0.0f || Math.abs(f) > Math.abs(f2)) {
                        int top3 = view.getTop();
                        if (bottomSheetBehavior.b) {
                            if (Math.abs(top3 - bottomSheetBehavior.E) < Math.abs(top3 - bottomSheetBehavior.H)) {
                                i = 3;
                            } else {
                                i = 4;
                            }
                        } else {
                            int i2 = bottomSheetBehavior.F;
                            if (top3 < i2) {
                                if (top3 < Math.abs(top3 - bottomSheetBehavior.H)) {
                                    i = 3;
                                } else {
                                    i = 6;
                                }
                            } else if (Math.abs(top3 - i2) < Math.abs(top3 - bottomSheetBehavior.H)) {
                                i = 6;
                            } else {
                                i = 4;
                            }
                        }
                    } else if (!bottomSheetBehavior.b && Math.abs(view.getTop() - bottomSheetBehavior.F) < Math.abs(view.getTop() - bottomSheetBehavior.H)) {
                        i = 6;
                    } else {
                        i = 4;
                    }
                } else if (!bottomSheetBehavior.b) {
                    int top4 = view.getTop();
                    SystemClock.uptimeMillis();
                    if (top4 > bottomSheetBehavior.F) {
                        i = 6;
                    } else {
                        i = 3;
                    }
                } else {
                    i = 3;
                }
                bottomSheetBehavior.Q(view, i, true);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                // Side-sheet release consults the behavior's field a in order: s(f) gives 3,
                // z(view, f) gives 3 or 5 depending on u and t, a zero or not mostly horizontal f
                // picks 3 or 5 by whether the left edge is nearer i() or j(), and any other
                // release gives 5.
                if (sideSheetBehavior.a.s(f)) {
                    i = 3;
                } else if (sideSheetBehavior.a.z(view, f)) {
                    if (!sideSheetBehavior.a.u(f, f2) && !sideSheetBehavior.a.t(view)) {
                        i = 3;
                    } else {
                        i = 5;
                    }
                } else if (f == 0.0f || !(Math.abs(f) > Math.abs(f2))) {
                    if (Math.abs(view.getLeft() - sideSheetBehavior.a.i()) < Math.abs(view.getLeft() - sideSheetBehavior.a.j())) {
                        i = 3;
                    } else {
                        i = 5;
                    }
                } else {
                    i = 5;
                }
                sideSheetBehavior.z(view, i, true);
                return;
        }
    }

    /**
     * Mode 0 refuses capture while P is 1 or g0 is set; in state 3 with d0 equal to the given id,
     * a nested child that can still scroll up (canScrollVertically(-1)), taken from f0 when e is
     * set or else the first entry of Z, also blocks it. Otherwise only the view held in Y is
     * captured. Other modes refuse while h is 1 and capture only the view held in p.
     */
    @Override // unnamed.Compression
    public final boolean tryCaptureView(View view, int i) {
        switch (this.mode) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                int i2 = bottomSheetBehavior.P;
                View view2 = null;
                if (i2 != 1 && !bottomSheetBehavior.g0) {
                    if (i2 == 3 && bottomSheetBehavior.d0 == i) {
                        if (bottomSheetBehavior.e) {
                            Reference reference = bottomSheetBehavior.f0;
                            if (reference != null) {
                                view2 = (View) reference.get();
                            }
                        } else {
                            ArrayList arrayList = bottomSheetBehavior.Z;
                            if (!arrayList.isEmpty()) {
                                view2 = (View) ((WeakReference) arrayList.get(0)).get();
                            }
                        }
                        if (view2 != null && view2.canScrollVertically(-1)) {
                            return false;
                        }
                    }
                    SystemClock.uptimeMillis();
                    Reference weakReference = bottomSheetBehavior.Y;
                    if (weakReference != null && weakReference.get() == view) {
                        return true;
                    }
                }
                return false;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                if (sideSheetBehavior.h == 1) {
                    return false;
                }
                Reference reference2 = sideSheetBehavior.p;
                if (reference2 != null && reference2.get() == view) {
                    return true;
                }
                return false;
        }
    }
}
