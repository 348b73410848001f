/*
 * Holds a kind number and an untyped target, and acts as both a bundle listener and a lifecycle
 * callback. Both callbacks ignore kind and cast target to AcAstral, so they only work on requests
 * built with an AcAstral target; any other target fails the cast.
 */
package unnamed;

import android.os.Bundle;

import ru.quarodex.andgalaxy.activities.AcAstral;

/**
 * A task holding its argument; kind 28 with an {@link AuthData} saves that account (see
 * {@link DbConnection#execute}). Kind 3 with an {@link AcAstral} takes the chat controller's
 * events for that screen.
 */
public final class NetRequest implements BundleListener, LifecycleCallbacks {
    public final int kind;
    public final Object target;
    /** A shared request with no kind and no argument. */
    public static final NetRequest INSTANCE = new NetRequest(0, null);

    /** The request client a browser's secondary chain loads pages with. */
    public NetRequest(ComponentRegistry client) {
        this(0, client);
    }

    public NetRequest(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onEvent(Bundle bundle) {
        AcAstral acAstral = (AcAstral) this.target;
        // The reload action sees each bundle before the ping action does.
        acAstral.reloadAction.dispatchGameEvent(bundle);
        acAstral.pingAction.dispatchGameEvent(bundle);
    }

    /**
     * Stores the given cancelable as the screen's poll timer, replacing the reference held before.
     */
    @Override
    public void attachSession(Cancelable cancelable) {
        ((AcAstral) this.target).pollTimer = cancelable;
    }
}
