// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Lazily gives the captcha view model. */
public final class HeadersBuilder {
    public CaptchaViewModel value;

    public CaptchaViewModel getValue() {
        if (value == null) {
            value = new CaptchaViewModel();
        }
        return value;
    }
}
