/*
 * Every behaviour, open, openWithOptions and the page callback, comes from RoutingChain; only the
 * constructor's parameter list differs. A change to the base's loading therefore changes both
 * chains alike.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The secondary chain's page loader: the same as RoutingChain, under the name BrowserTab gives its
 * secondary chain (which it also hands the browser's request client; the loader sends through sender).
 */
public final class RoutingChain2 extends RoutingChain {
    public RoutingChain2(RequestSender sender, PageRepository repository, Function0 customHeaders, NetRequest request, Function1 onNewPage, Function3 onRegistration) {
        super(sender, repository, customHeaders, onNewPage, onRegistration);
    }
}
