// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.webkit.JavascriptInterface;

/** The captcha page's bridge to the app; it takes no calls here. */
public final class CaptchaJsBridge {
    public final int kind;

    public CaptchaJsBridge(int kind) {
        this.kind = kind;
    }
}
