// Stands for the RuStore Pay SDK (internal part: its dependency graph); the payment service itself is not rebuilt.
package unnamed;

public class CardTokenRequester {
    public CardTokenRequester(HttpConfig httpConfig, CheckoutOrchestrator orchestrator, javax.net.ssl.SSLSocketFactory sslSocketFactory, HttpCallFactory callFactory, EncryptionService encryption, PushService pushService, PushManager pushManager, AuthorizationInteractor authorizationInteractor, ErrorMapper errorMapper) {
    }
}
