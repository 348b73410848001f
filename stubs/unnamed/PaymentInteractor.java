// Stands for the RuStore Pay SDK (internal part: its dependency graph); the payment service itself is not rebuilt.
package unnamed;

public class PaymentInteractor {
    public SettingsHolder settings;
    public PaymentInteractor(PaymentSettingsSource settingsSource, PaymentStateStore stateStore) {
    }
}
