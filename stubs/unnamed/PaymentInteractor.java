// Stands for the RuStore Pay SDK (internal part: its dependency graph); the payment service itself is not rebuilt.
package unnamed;

public class PaymentInteractor {
    public SettingsHolder settings;
    public final PaymentFacade.Events events = new PaymentFacade.Events();
    public final PaymentRequests repository = new PaymentRequests();
    /** Where the payment pages redirect on success and on failure. */
    public final UrlSource successUrlSource = new UrlSource();
    public final UrlSource failUrlSource = new UrlSource();
    public final ThemeProvider themeProvider = new ThemeProvider();

    public static final class UrlSource {
        public final UrlConfig config = new UrlConfig();
    }

    public PaymentInteractor(PaymentSettingsSource settingsSource, PaymentStateStore stateStore) {
    }
}
