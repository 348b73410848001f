// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Rewrites SDK host addresses; this stand-in keeps them as given. */
public final class UrlRewriter {
    public UrlConfig config = new UrlConfig();

    public static String rewrite(String url) {
        return url;
    }
}
