// Stands for the RuStore Pay SDK (internal part): the SDK's state, which callers only check for presence.
package unnamed;

public final class PaymentSdkState {
}
