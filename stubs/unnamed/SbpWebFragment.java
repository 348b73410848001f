// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/** The SBP (fast payment system) web page. */
public final class SbpWebFragment extends Fragment {
    public WebView webView;
    /** Shown instead of the web view when the payment is unavailable. */
    public View fallbackView;
    /** The view whose visibility shows the page is on screen. */
    public View iconView;
    /** The loading indicator: shown at page start, hidden when the page has finished. */
    public View titleView;
    public LazyValue viewModel;
}
