/*
 * The list is public and nothing here calls listenersChanged, so whoever edits the list must call
 * it.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A group of planet view listeners of one event type; listenersChanged is told after the list
 * changes (see MenuView.removeListener).
 */
public abstract class ListenerGroup {
    public final ArrayList listeners = new ArrayList();

    public abstract void listenersChanged();
}
