// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/** The captcha page. */
public final class CaptchaRedirectHost extends Fragment {
    public HeadersBuilder viewModelLazy;
    public LazyValue viewModel;
    public WebView webView;
}
