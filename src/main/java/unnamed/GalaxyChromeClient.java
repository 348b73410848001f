package unnamed;

import android.webkit.WebChromeClient;

/** The browser's WebChromeClient: the platform's default handling. */
public final class GalaxyChromeClient extends WebChromeClient {
}
