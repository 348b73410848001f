package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A browser's primary page loader: fetches a url through the API client with the browser's custom
 * headers and hands the fetched page to the browser as a NavigationEvent (onNewPage).
 */
public final class RoutingChain implements PageChain {
    public final RequestSender sender;
    public final PageRepository repository;
    public final Function0 customHeaders;
    public final Function1 onNewPage;
    public final Function3 onRegistration;

    public RoutingChain(RequestSender sender, PageRepository repository, Function0 customHeaders, Function1 onNewPage, Function3 onRegistration) {
        this.sender = sender;
        this.repository = repository;
        this.customHeaders = customHeaders;
        this.onNewPage = onNewPage;
        this.onRegistration = onRegistration;
    }

    @Override
    public void open(String url, boolean force) {
        url.getClass();
        Map headers = (Map) this.customHeaders.invoke();
        this.sender.send(url, headers != null ? headers : new HashMap(), new PageCallback(this.onNewPage, url, force));
    }

    @Override
    public void openWithOptions(String url, String title, int flags) {
        open(url, false);
    }

    /** Turns a fetched answer into a page record for the browser; failures are dropped. */
    public static final class PageCallback implements ResponseCallback {
        public final Function1 onNewPage;
        public final String url;
        public final boolean replace;

        public PageCallback(Function1 onNewPage, String url, boolean replace) {
            this.onNewPage = onNewPage;
            this.url = url;
            this.replace = replace;
        }

        @Override
        public Object invoke(Object result) {
            if (result instanceof ResponseEvent) {
                ResponseData response = ((ResponseEvent) result).response;
                String pageUrl = response.url != null ? response.url : this.url;
                this.onNewPage.invoke(new NavigationEvent(new PageRecord(pageUrl, response.data), !this.replace));
            }
            return Unit.INSTANCE;
        }
    }
}
