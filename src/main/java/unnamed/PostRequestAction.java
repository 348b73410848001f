/*
 * Finishes a post pull action once the page's parameters arrive. It sends the stored url and
 * history flag, together with those parameters, to the fragment's browser actions.
 */
package unnamed;

import android.webkit.ValueCallback;

import java.util.List;

/** The browser sheet's "post" pull action: loads the url in the browser with the page's post parameters. */
public final class PostRequestAction implements ValueCallback<List> {
    public final BrowserBottomSheetFragment fragment;
    public final String url;
    public final boolean history;

    public PostRequestAction(BrowserBottomSheetFragment fragment, String url, boolean history) {
        this.fragment = fragment;
        this.url = url;
        this.history = history;
    }

    @Override
    public void onReceiveValue(List params) {
        // The params list may be empty when the page's parameters could not be read.
        this.fragment.browserActions.onFormSubmitted(this.url, params, this.history);
    }
}
