// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/** The card payment web page. */
public final class CardWebFragment extends Fragment {
    public View placeholderView;
    public WebView webView;
    public kotlin.Lazy viewModel;
    /** The view whose visibility shows the page is on screen. */
    public View iconView;
    /** The loading indicator: shown at page start, hidden when the page has finished. */
    public View titleView;
}
