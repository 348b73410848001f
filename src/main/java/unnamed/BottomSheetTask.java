/*
 * Runnable that applies a deferred action to a BrowserBottomSheetFragment, reading its behavior,
 * url, action, postData, html and browserUI fields only when run is called, not at construction.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Type 0 collapses the sheet (state 4) and loads the fragment's content. Any other type makes
 * the sheet draggable.
 */
public final class BottomSheetTask implements Runnable {
	public final int type;
	public final BrowserBottomSheetFragment fragment;

	public BottomSheetTask(BrowserBottomSheetFragment fragment, int type) {
		this.type = type;
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		int type = this.type;
		BrowserBottomSheetFragment fragment = this.fragment;
		switch (type) {
			case 0:
				BottomSheetBehavior bottomSheetBehavior = fragment.behavior;
				if (bottomSheetBehavior == null) {
					ObjectUtils.throwUninitialized("behavior");
					throw null;
				}
				bottomSheetBehavior.setState(4);
				String url = fragment.url;
				if (url != null) {
					String action = fragment.action;
					// Only the actions "get" and "post" load the url; with any other action the
					// url is skipped, but the html step below still runs.
					if (ObjectUtils.areEqual(action, "get")) {
						BrowserTab browserTab = fragment.browserUI;
						if (browserTab != null) {
							browserTab.loadPage(url, true);
						} else {
							ObjectUtils.throwUninitialized("browserUI");
							throw null;
						}
					} else if (ObjectUtils.areEqual(action, "post")) {
						BrowserTab browserTab2 = fragment.browserUI;
						if (browserTab2 != null) {
							// The post branch passes the fragment's postData along with the url
							// and false as the third argument.
							browserTab2.loadWithHeaders(url, fragment.postData, false);
						} else {
							ObjectUtils.throwUninitialized("browserUI");
							throw null;
						}
					}
				}
				// The html step runs after the url step, so when url and html are both set, the
				// fragment's page is loaded first and openUrl is then called with the html string.
				String str = fragment.html;
				if (str != null) {
					BrowserTab browserTab3 = fragment.browserUI;
					if (browserTab3 != null) {
						browserTab3.openUrl(str);
						return;
					} else {
						ObjectUtils.throwUninitialized("browserUI");
						throw null;
					}
				}
				return;
			default:
				BottomSheetBehavior bottomSheetBehavior2 = fragment.behavior;
				if (bottomSheetBehavior2 != null) {
					// A null behavior reaches throwUninitialized instead of making it draggable.
					bottomSheetBehavior2.setDraggable(true);
					return;
				} else {
					ObjectUtils.throwUninitialized("behavior");
					throw null;
				}
		}
	}

}
