/*
 * Decorates a JsBridge: each method it overrides forwards its arguments unchanged to the wrapped
 * bridge. A subset of those methods then also runs a shared no-argument callback; they cover
 * navigation, loads that carry headers, page errors, planet messages and insets updates. The
 * wrapper keeps no state beyond its two final references, so calls reach the delegate in the order
 * the caller makes them. Where the callback is used, it runs after the delegate call, never
 * before.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a {@link JsBridge} and invokes a {@link VoidCallback} after some of its operations.
 */
public final class CallbackJsBridge extends JsBridge {

    /**
     * Receives every forwarded call and must be non-null, since each method dereferences it first.
     */
    public final JsBridge delegate;
    /**
     * Runs synchronously on the caller's thread, once per triggering call; must be non-null for
     * the methods that use it.
     */
    public final VoidCallback callback;

    /**
     * Creates a {@code CallbackJsBridge} that delegates every call to {@code delegate}
     * and invokes {@code callback} after some of them.
     *
     * @param delegate the bridge to wrap
     * @param callback the callback to invoke after some operations
     */
    public CallbackJsBridge(JsBridge delegate, VoidCallback callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public void resetPage(String url) {
        delegate.resetPage(url);
    }

    @Override
    public void clearCache() {
        delegate.clearCache();
    }

    @Override
    public void sendPlanetMessage(String message) {
        delegate.sendPlanetMessage(message);
        // Reached only if the delegate returns normally; an exception from the delegate skips the
        // callback.
        callback.invoke();
    }

    @Override
    public void handleBridgeEvent(BridgeEvent event) {
        delegate.handleBridgeEvent(event);
    }

    @Override
    public void onPageError(String url, String description, String errorCode) {
        delegate.onPageError(url, description, errorCode);
        // Page errors count as a triggering event, so the callback also fires on failed loads.
        callback.invoke();
    }

    @Override
    public void loadSilently(String url, List headers, boolean loadImages) {
        // Unlike loadWithHeaders and reloadWithHeaders, a silent load does not run the callback.
        delegate.loadSilently(url, headers, loadImages);
    }

    @Override
    public void loadPage(String url, boolean allowFullscreen) {
        // A plain loadPage forwards without the callback; only the header-carrying load variants
        // trigger it.
        delegate.loadPage(url, allowFullscreen);
    }

    @Override
    public void reloadWithHeaders(String url, List headers, boolean allowFullscreen) {
        delegate.reloadWithHeaders(url, headers, allowFullscreen);
        callback.invoke();
    }

    @Override
    public void setRequestHeader(int code, String key, String value) {
        delegate.setRequestHeader(code, key, value);
    }

    @Override
    public void openUrl(String url) {
        delegate.openUrl(url);
        callback.invoke();
    }

    @Override
    public void setHeaders(String key, List headers) {
        delegate.setHeaders(key, headers);
        callback.invoke();
    }

    @Override
    public void navigateBack() {
        delegate.navigateBack();
        callback.invoke();
    }

    @Override
    public void storeChunk(String key, String json, String tag, ChunkCallback chunkCallback) {
        delegate.storeChunk(key, json, tag, chunkCallback);
    }

    @Override
    public void sendPayload(Payload payload) {
        delegate.sendPayload(payload);
    }

    @Override
    public void flush() {
        delegate.flush();
    }

    @Override
    public void setFlag(int flags, String payload) {
        delegate.setFlag(flags, payload);
    }

    @Override
    public void setHistory(String json, List history) {
        delegate.setHistory(json, history);
    }

    @Override
    public void startTask(UrlTask task) {
        delegate.startTask(task);
    }

    @Override
    public void sendMessage(String payload, ArrayList data) {
        delegate.sendMessage(payload, data);
    }

    @Override
    public void setPlanetArgs(PlanetArgs args) {
        delegate.setPlanetArgs(args);
    }

    @Override
    public void pause() {
        delegate.pause();
    }

    @Override
    public void navigateIfChanged(String url, String flags) {
        delegate.navigateIfChanged(url, flags);
        callback.invoke();
    }

    @Override
    public void unfold(String url) {
        delegate.unfold(url);
        callback.invoke();
    }

    @Override
    public void loadWithHeaders(String url, List headers, boolean allowFullscreen) {
        delegate.loadWithHeaders(url, headers, allowFullscreen);
        callback.invoke();
    }

    @Override
    public void scheduleInsetsUpdate() {
        delegate.scheduleInsetsUpdate();
        callback.invoke();
    }

    @Override
    public void unquoteJson(String json) {
        delegate.unquoteJson(json);
    }

    @Override
    public void onBackPressed() {
        // Forwards without the callback, whereas navigateBack runs it.
        delegate.onBackPressed();
    }
}
