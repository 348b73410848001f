/*
 * Value callback that receives the page's post parameters and hands them, with the stored url, to
 * the fragment's browser actions.
 */
package unnamed;

import android.webkit.ValueCallback;

import java.util.List;

/** The browser sheet's "extlinkpost" pull action: opens the url outside with the page's post parameters. */
public final class ExternalPostAction implements ValueCallback<List> {
    public final BrowserBottomSheetFragment fragment;
    public final int kind;
    public final String url;

    public ExternalPostAction(BrowserBottomSheetFragment fragment, int kind, String url) {
        this.fragment = fragment;
        this.kind = kind;
        this.url = url;
    }

    @Override
    public void onReceiveValue(List params) {
        // The list is passed on as delivered, null included, together with the url fixed at
        // construction.
        this.fragment.browserActions.openUrlWithPostParams(this.url, params);
    }
}
