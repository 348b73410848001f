/*
 * Routes a list of RequestHeader items to up to two optional listeners. Nick and away changes go
 * to the IrcEventListener, and navigation-bar visibility and colour changes go to the
 * ThemeColorizer. dispatch tests each item's concrete type in a fixed order and drops items whose
 * listener is null or whose type matches no branch. Colour changes set fields on the
 * ThemeColorizer and then post a runnable to its rootView, so the visual update runs later on that
 * view's message queue.
 */
package unnamed;

import android.graphics.Color;

import java.util.Iterator;
import java.util.List;

public final class EventDispatcher {
    /** Set when the hosting screen is destroyed, so page work still attached to it can tell. */
    public boolean destroyed;
    public final BrowserTab sinkA;
    public final IrcEventListener textSink;
    public final ThemeColorizer colorSink;
    public final DispatchFunction eventLog;
    /**
     * While true, dispatch returns at once and the given items are discarded rather than buffered.
     */
    public boolean paused;

    /**
     * Either listener may be null; dispatch checks each one before use instead of failing.
     */
    public EventDispatcher(BrowserTab tab, IrcEventListener clientProvider, ThemeColorizer statsProvider, DispatchFunction dispatcher) {
        this.sinkA = tab;
        this.textSink = clientProvider;
        this.colorSink = statsProvider;
        this.eventLog = dispatcher;
    }

    public final void dispatch(List items) {
        if (this.paused) {
            return;
        }
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            RequestHeader item = (RequestHeader) iterator.next();
            boolean isClientEvent = item instanceof PullToRefreshHeader;
            IrcEventListener ircEventListener = this.textSink;
            if (isClientEvent) {
                if (ircEventListener != null) {
                    ircEventListener.onNickChanged(((PullToRefreshHeader) item).value);
                }
            } else {
                boolean isAwayEvent = item instanceof RegPageHeader;
                ThemeColorizer statsListener = this.colorSink;
                if (isAwayEvent) {
                    if (ircEventListener != null) {
                        ircEventListener.setAway(((RegPageHeader) item).value);
                    }
                } else {
                    boolean isNavBarHiddenEvent = item instanceof NavBarHiddenHeader;
                    if (isNavBarHiddenEvent) {
                        if (statsListener != null) {
                            // The flag is set synchronously here, so it is already true when the
                            // posted ColorizerTask runs.
                            statsListener.animating = true;
                            statsListener.rootView.post(new ColorizerTask(statsListener, 2));
                        }
                    } else {
                        boolean isNavBarIconConfigEvent = item instanceof NavBarBackgroundHeader;
                        if (isNavBarIconConfigEvent) {
                            if (statsListener != null) {
                                String color = ((NavBarBackgroundHeader) item).color;
                                statsListener.hasBaseColor = true;
                                // Color.parseColor throws IllegalArgumentException for an
                                // unrecognised colour string, which ends dispatch and leaves the
                                // remaining items undelivered.
                                statsListener.baseColor = Color.parseColor(color);
                                // Uses the same runnable type as the text-colour branch; only the
                                // last argument differs, 2 here and 0 there.
                                statsListener.rootView.post(new ColorRunnable(statsListener, 0, 2));
                            }
                        } else if (item instanceof NavBarMaskHeader) {
                            if (statsListener != null) {
                                statsListener.setAccentColor(0, ((NavBarMaskHeader) item).value);
                            }
                        } else if (item instanceof NavBarTextHeader) {
                            if (statsListener != null) {
                                String color2 = ((NavBarTextHeader) item).color;
                                statsListener.hasTextColor = true;
                                // Same parsing rule as the background colour: an unparseable
                                // string throws and stops the loop.
                                statsListener.textColor = Color.parseColor(color2);
                                statsListener.rootView.post(new ColorRunnable(statsListener, 0, 0));
                            }
                        }
                    }
                }
            }
        }
    }
}
