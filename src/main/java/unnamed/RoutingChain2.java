package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A browser's secondary page loader: opens a url with a title and flags through the API client,
 * with the browser's custom headers, and hands the fetched page to the browser (onNewPage).
 * request holds the request client the browser loads pages with.
 */
public final class RoutingChain2 implements PageChain {
    public final RequestSender sender;
    public final PageRepository repository;
    public final Function0 customHeaders;
    public final NetRequest request;
    public final Function1 onNewPage;
    public final Function3 onRegistration;

    public RoutingChain2(RequestSender sender, PageRepository repository, Function0 customHeaders, NetRequest request, Function1 onNewPage, Function3 onRegistration) {
        this.sender = sender;
        this.repository = repository;
        this.customHeaders = customHeaders;
        this.request = request;
        this.onNewPage = onNewPage;
        this.onRegistration = onRegistration;
    }

    @Override
    public void open(String url, boolean force) {
        openWithOptions(url, "", 0);
    }

    @Override
    public void openWithOptions(String url, String title, int flags) {
        url.getClass();
        Map headers = (Map) this.customHeaders.invoke();
        this.sender.send(url, headers != null ? headers : new HashMap(), new RoutingChain.PageCallback(this.onNewPage, url, false, this.onRegistration));
    }
}
