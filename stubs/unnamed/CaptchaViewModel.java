// Stands for the RuStore Pay SDK (internal part: the captcha screen's view model); the payment service itself is not rebuilt.
package unnamed;

/** The member DispatchFunction's error branch uses. */
public final class CaptchaViewModel {
    /** The last load error of the captcha page. */
    public Throwable error;
    /** Opens the captcha page's outside links. */
    public final LinkRouter linkRouter = new LinkRouter();

    public void reportError(Throwable error) {
        this.error = error;
    }
}
