/*
 * One class serves the controller's database results and a challenge timeout, chosen by mode.
 * onSuccess merges each result list into the matching controller collection under that
 * collection's lock. run and cancel handle the timeout that is posted to the service handler.
 */
package unnamed;

import android.util.SparseArray;
import java.util.ArrayList;
import java.util.List;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;

/**
 * The controller's result handlers for its database reads, by mode: 0 and 4 the ignored user ids,
 * 1 the delayed load of pending user pictures, 2 the stored rooms, 3 the stored addons, 6 the stored
 * menu items (the menu, as 858 builds it, and the list shortcuts are made
 * from). Mode 7 is the timeout of a "CHQ" challenge: run on the
 * service handler, it drops the connection unless cancelled first ("SEK" arrived).
 */
public final class ControllerCallback extends ResultObserver implements Runnable, Cancellable {
    public final ChatController controller;
    /**
     * volatile so that a cancel on one thread is seen by run on the handler thread.
     */
    private volatile boolean cancelled;

    public ControllerCallback(ChatController controller, int mode) {
        super(mode);
        this.controller = controller;
    }

    @Override
    public void onSuccess(Object result) {
        ChatController c = this.controller;
        switch (mode) {
            case 0:
            case 4:
                synchronized (c.ignoredUsers) {
                    // result must be a List; its entries are added to those already held.
                    c.ignoredUsers.addAll((List) result);
                }
                return;
            case 1:
                // The result itself is ignored; this mode only starts the pending load.
                c.loadPendingUsers();
                return;
            case 2:
                // Without a data model the loaded rooms are dropped.
                if (c.dataModel != null) {
                    SparseArray rooms = c.dataModel.loadedRooms;
                    synchronized (rooms) {
                        for (Object room : (List) result) {
                            // Keyed by room id, so a loaded room with the same id is replaced.
                            rooms.put(((ChatRoom) room).id, room);
                        }
                    }
                }
                return;
            case 3:
                synchronized (c.addonsLock) {
                    // Guarded by addonsLock, not by the list itself.
                    c.globalAddons.addAll((List) result);
                }
                return;
            case 6:
                // result must be an ArrayList here; each item is added to the menu and then
                // indexed by its id.
                for (Object item : (ArrayList) result) {
                    MenuAddonItem menuItem = (MenuAddonItem) item;
                    c.addMenuItem(menuItem);
                    c.menuItemsById.put(menuItem.id, menuItem);
                }
                return;
            // Other modes, including the timeout mode 7, have no result to merge.
            default:
        }
    }

    @Override
    public void run() {
        // The flag is checked on the handler thread, so a cancel that lands after the runnable was
        // dequeued still stops the disconnect.
        if (!cancelled && mode == 7) {
            controller.disconnect();
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
        // Also removes the pending post, so a timeout that has not started yet never runs.
        controller.galaxyService.handler.removeCallbacks(this);
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }
}
