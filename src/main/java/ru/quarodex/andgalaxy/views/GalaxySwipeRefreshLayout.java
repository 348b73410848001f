/*
 * Pull-to-refresh layout that lets horizontal drags reach its children. Once a gesture moves
 * sideways beyond the touch slop from its down point, the layout stops intercepting for the rest
 * of that gesture. The refresh indicator travels from one action-bar height to two, and the
 * content child's scroll state decides whether a pull can start.
 */
package ru.quarodex.andgalaxy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.quarodex.andgalaxy.R;

public class GalaxySwipeRefreshLayout extends SwipeRefreshLayout {

	public float downX;
	public boolean horizontalDragged;
	public final int touchSlop;

	public GalaxySwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		int triggerOffset;
		TypedValue styledAttributes = new TypedValue();
		// If the theme has no actionBarSize, 56 is used as raw pixels. Example: with a 168 px bar
		// the indicator moves from 168 to 336 px.
		if (context.getTheme().resolveAttribute(R.attr.actionBarSize, styledAttributes, true)) {
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			triggerOffset = TypedValue.complexToDimensionPixelOffset(styledAttributes.data, metrics);
		} else
			triggerOffset = 56;
		setProgressViewOffset(true, triggerOffset, triggerOffset * 2);
		ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
		touchSlop = viewConfiguration.getScaledTouchSlop();
	}

	// whether the child view can scroll up
	public @Override boolean canChildScrollUp() {
		boolean ret = false;
		// -1 asks whether the content can scroll up; ListView uses canScrollList, and any other
		// view uses canScrollVertically.
		if (target() instanceof ListView) {
			ListView list = (ListView) target();
			ret = list.canScrollList(-1);
		} else {
			ret = target().canScrollVertically(-1);
		}
		return ret;
	}

	// the content child; the progress circle is added first, in the constructor
	private View target() {
		return getChildAt(getChildCount() - 1);
	}

	public @Override boolean onInterceptTouchEvent(MotionEvent event) {
		boolean ret = false;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// DOWN falls into the MOVE branch with dx 0, so super still sees the down event
				// and sets up its own drag state.
				downX = event.getX();
				horizontalDragged = false;
				// falls through
			case MotionEvent.ACTION_MOVE: {
				float moveX = event.getX();
				float dx = Math.abs(moveX - downX);
				// With touchSlop 24, a move 30 px sideways sets horizontalDragged and returns
				// false. After that, super sees no more moves from this gesture.
				if (!horizontalDragged && dx <= (float) touchSlop) {
					ret = super.onInterceptTouchEvent(event);
				} else {
					horizontalDragged = true;
				}
				break;
			}
			default:
				ret = super.onInterceptTouchEvent(event);
		}
		return ret;
	}
}
