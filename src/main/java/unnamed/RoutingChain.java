/*
 * Both open paths build a PageCallback with the same onNewPage and onRegistration functions, so
 * GET and POST answers reach the browser alike. An answer goes from sender to PageCallback.invoke.
 * A main-thread post then delivers the NavigationEvent first, and only after that scans the
 * headers for registration directives.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A browser's page loader: fetches a url (open) or posts parameters to it (openWithOptions) through
 * the API client with the browser's custom headers and hands the page to the browser as a
 * NavigationEvent (onNewPage).
 */
public class RoutingChain implements PageChain {
    public final RequestSender sender;
    public final PageRepository repository;
    /**
     * Called on every open, so headers are fresh per request; a null return becomes an empty map.
     */
    public final Function0 customHeaders;
    public final Function1 onNewPage;
    /**
     * May be null; register then parses the headers but reports nothing.
     */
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
        // Throws NullPointerException on a null url before any request is sent.
        url.getClass();
        Map headers = (Map) this.customHeaders.invoke();
        this.sender.send(url, headers != null ? headers : new HashMap(), new PageCallback(this.onNewPage, url, force, this.onRegistration));
    }

    @Override
    public void openWithOptions(String url, java.util.List params, boolean force) {
        Map headers = (Map) this.customHeaders.invoke();
        // The list is copied into a new ArrayList because sendWithList takes that type; the
        // caller's list is not handed on.
        this.sender.sendWithList(url, new java.util.ArrayList(params), headers != null ? headers : new HashMap(), new PageCallback(this.onNewPage, url, force, this.onRegistration));
    }

    /**
     * Turns a fetched answer into a page record for the browser; failures are dropped. An answer
     * whose headers name a new account (X-Reg-Id, X-Reg-Nick, X-Reg-Pass) reports the registration.
     */
    public static final class PageCallback implements ResponseCallback {
        public final Function1 onNewPage;
        public final String url;
        /**
         * The event gets the negation: force true gives a NavigationEvent with false, and force
         * false gives true.
         */
        public final boolean replace;
        public final Function3 onRegistration;

        public PageCallback(Function1 onNewPage, String url, boolean replace, Function3 onRegistration) {
            this.onNewPage = onNewPage;
            this.url = url;
            this.replace = replace;
            this.onRegistration = onRegistration;
        }

        @Override
        public Object invoke(Object result) {
            if (result instanceof ResponseEvent) {
                ResponseData response = ((ResponseEvent) result).response;
                // A url reported by the answer wins: a request for /a answered as /b is recorded
                // as /b.
                String pageUrl = response.url != null ? response.url : this.url;
                NavigationEvent event = new NavigationEvent(new PageRecord(pageUrl, response.data), !this.replace);
                // the answer comes on the HTTP thread; the browser takes its pages on the main thread
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                    // The page is delivered before registration is reported, so the browser
                    // already holds it when onRegistration runs.
                    this.onNewPage.invoke(event);
                    register(((ResponseEvent) result).headers);
                });
            }
            return Unit.INSTANCE;
        }

        /** Reports the account the answer's X-Reg-* headers name, looked up by lower-case name as parseDirectives does. */
        public void register(java.util.List headers) {
            // Locale.ROOT keeps lower-casing independent of the device language, so X-REG-ID
            // always becomes x-reg-id.
            java.util.ArrayList named = new java.util.ArrayList();
            for (Object header : headers) {
                named.add(new kotlin.Pair(((String) ((kotlin.Pair) header).getFirst()).toLowerCase(java.util.Locale.ROOT), ((kotlin.Pair) header).getSecond()));
            }
            // Other directive kinds are skipped; each RegCredentialsDirective found reports once,
            // with its id, nick and pass.
            for (Object directive : ViewUtils.parseDirectives(named)) {
                if (directive instanceof RegCredentialsDirective && this.onRegistration != null) {
                    RegCredentialsDirective reg = (RegCredentialsDirective) directive;
                    this.onRegistration.invoke(reg.id, reg.nick, reg.pass);
                }
            }
        }
    }
}
