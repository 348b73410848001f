// Stands for the RuStore Pay SDK (internal part: its dependency graph); the payment service itself is not rebuilt.
package unnamed;

public class CheckoutOrchestrator {
    public CheckoutOrchestrator(Orchestrator orchestrator, Object resultMapper, PaymentApi paymentApi, CardRepo cardRepo, TokenStore tokenStore, SessionRepo sessionRepo, ConfigRepo configRepo) {
    }
}
