// Stands for the RuStore Pay SDK (internal part: its dependency graph); the payment service itself is not rebuilt.
package unnamed;

/** The purchase API: its client sends the requests, and it parses the responses (a ParserContext). */
public class PurchaseApi extends ParserContext {
    public RequestClient client;
    public PurchaseApi(NetworkClient networkClient, RequestFactory requestFactory) {
        super(new JsonSource());
        this.client = new RequestClient();
        this.client.requestFactory = requestFactory;
    }
}
