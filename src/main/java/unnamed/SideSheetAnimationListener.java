/*
 * Animator listener that, on each frame, pushes an interpolated margin into the side sheet's
 * delegate and lays the view out again, so the sibling's adjacent margin changes with the
 * animation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
	public final SideSheetBehavior behavior;
	public final ViewGroup.MarginLayoutParams params;
	public final int startMargin;
	public final View view;
	
	public SideSheetAnimationListener(SideSheetBehavior behavior, ViewGroup.MarginLayoutParams params, int startMargin, View view)
	{
		super();
		this.behavior = behavior;
		this.params = params;
		this.startMargin = startMargin;
		this.view = view;
	}
	
	/**
	 * On each frame, sets the margin to AnimationUtils.lerp from startMargin toward 0 by the
	 * animated fraction.
	 */
	@Override
	public final void onAnimationUpdate(ValueAnimator lastAnimationListener)
	{
		// The delegate is reached reflectively through the sheetDelegate field by name; with
		// startMargin 100 and fraction 0.25, lerp gives 100 + 0.25 * (0 - 100) = 75.
		LibraryAccess.call(LibraryAccess.get(behavior, "sheetDelegate"), "updateCoplanarSiblingAdjacentMargin", new Class<?>[] {ViewGroup.MarginLayoutParams.class, int.class},
			params,
			com.google.android.material.animation.AnimationUtils.lerp(startMargin, 0, lastAnimationListener.getAnimatedFraction())
		);
		// Requesting layout makes the changed params take effect on the next layout pass.
		view.requestLayout();
	}
}
