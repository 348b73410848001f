/*
 * Runs a deferred action that carries an int position next to its kind and target. Kind 0 selects
 * a planet or object by id on the planet screen, kind 1 reports a font load failure with the
 * position as the reason, and every other kind settles a side sheet to the position used as its
 * state.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class PositionedRunnable implements Runnable {
	public final int kind;
	public final Object target;
	public final int position;

	public PositionedRunnable(int position, int rkind, Object ptarget) {
		this.kind = rkind;
		this.target = ptarget;
		this.position = position;
	}

	@Override
	public final void run() {
		final var kind = this.kind;
		final var pos = position;
		final var target = this.target;
		switch (kind) {
			case 0 -> {
				{
					final var target2 = (ScreenHolder) target;
					final var ownerFragment = target2.planet.planetFragment;
					// Negative ids are looked up among planets and all others among objects; an id
					// missing from its map leaves the selection unchanged.
					if (pos < 0) {
						if (ownerFragment.planetsById.indexOfKey(pos) >= 0) {
							ownerFragment.selectedId = pos;
							ownerFragment.selectedObjectId = pos;
							// Both selection fields are updated even while no planet view exists;
							// the view is only told when it is present.
							if (ownerFragment.planetView != null) {
								ownerFragment.planetView.selectPlanet(pos);
							}
						}
					} else if (ownerFragment.objectsById.indexOfKey(pos) >= 0) {
						ownerFragment.selectedId = pos;
						ownerFragment.selectedObjectId = pos;
						if (ownerFragment.planetView != null) {
							ownerFragment.planetView.selectPlanet(pos);
						}
					}
				}
			}
			case 1 -> {
				((androidx.core.content.res.ResourcesCompat.FontCallback) target).onFontRetrievalFailed(pos);
			}
			default -> {
				final var behavior = (SideSheetBehavior) target;
				// Reads the behavior's private weak reference to its view; if there is no
				// reference or the view has been collected, nothing settles.
				final var behaviorRef = (java.lang.ref.WeakReference) LibraryAccess.get(behavior, "viewRef");
				Object child = null;
				if (behaviorRef != null){
					child = behaviorRef.get();
				}
				if (child != null) {
					// Calls the private startSettling(view, state, false).
					LibraryAccess.call(behavior, "startSettling", new Class<?>[] {View.class, int.class, boolean.class}, (View) child, pos, false);
				}
			}
		}
	}
}
