// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The page that opens the RuStore authorisation URL. */
public final class PaymentRedirectHost extends androidx.fragment.app.Fragment {
    public LazyValue viewModel;
    public android.webkit.WebView webView;
}
