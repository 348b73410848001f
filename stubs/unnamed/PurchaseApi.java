// Stands for the RuStore Pay SDK (internal part: its dependency graph); the payment service itself is not rebuilt.
package unnamed;

public class PurchaseApi {
    public RequestClient client;
    public PurchaseApi(NetworkClient networkClient, RequestFactory requestFactory) {
    }
}
