/*
 * Works as one of two forwarders, chosen by the constructor. The cover form passes start, show,
 * tick, pause, resume and stop to the wrapped FoldHost; in the source form these do nothing
 * because cover is null. Requests go to source, which must be a RequestSender.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * A slot a screen hands its BrowserTab, wrapping what the screen already has: the planet's loading
 * cover (its FoldHost: the planet screen and kind 3 around a BrowserHeader, whose calls it passes
 * on), and for the pull-up sheet the API client (ViewDismisser) and the page store (PageRepository)
 * together with the hook the sheet gives them.
 */
public final class BrowserModule implements FoldHost, ViewDismisser, PageRepository {
    public static final Object LOCK = new Object();

    public final Object owner;
    public final int kind;
    public final FoldHost cover;
    public final Object source;
    public final Object hook;

    public BrowserModule(Object owner, int kind, FoldHost cover) {
        this.owner = owner;
        this.kind = kind;
        this.cover = cover;
        this.source = null;
        this.hook = null;
    }

    /**
     * Sets kind to 0 and owner and cover to null. Only this form can send requests, since the
     * other form leaves source null.
     */
    public BrowserModule(Object source, Object hook) {
        this.owner = null;
        this.kind = 0;
        this.cover = null;
        this.source = source;
        this.hook = hook;
    }

    @Override
    public void start() {
        if (cover != null) {
            cover.start();
        }
    }

    @Override
    public void show() {
        if (cover != null) {
            cover.show();
        }
    }

    @Override
    public void tick() {
        if (cover != null) {
            cover.tick();
        }
    }

    @Override
    public void pause() {
        if (cover != null) {
            cover.pause();
        }
    }

    @Override
    public void resume() {
        if (cover != null) {
            cover.resume();
        }
    }

    @Override
    public void stop() {
        if (cover != null) {
            cover.stop();
        }
    }

    /** The sheet's requests go to the API client it was made with. */
    @Override
    public void sendWithList(String name, ArrayList<?> items, Map<?, ?> params, ResponseCallback callback) {
        ((RequestSender) source).sendWithList(name, items, params, callback);
    }

    @Override
    public void send(String name, Map<?, ?> params, ResponseCallback callback) {
        ((RequestSender) source).send(name, params, callback);
    }
}
