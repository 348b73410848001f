package unnamed;

/** The API client as the web pages and dialogs see it (the application's getApiClient()). */
public interface ViewDismisser {
}
