package unnamed;

/**
 * The API client as the web pages and dialogs see it (the application's getApiClient()): it sends
 * the pages' requests (RequestSender), which a browser wraps in ReportManagerHolder.
 */
public interface ViewDismisser extends RequestSender {
}
