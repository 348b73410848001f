// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Sends the SDK's analytics events; the stand-in sends nothing. */
public final class AnalyticsSender {
    public void send(String event, java.util.Map params) {
    }
}
