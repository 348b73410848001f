// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Opens links outside the captcha page. */
public final class LinkRouter {
    public PaySheetRouter navigator = new PaySheetRouter();
}
