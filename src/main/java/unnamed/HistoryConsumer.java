/*
 * Registers for result code 26 through ResultObserver. onSuccess expects a List of ChatRoom and
 * files each room by id in the data model's loadedRooms, then passes the waiting command to
 * logLine.
 */
package unnamed;

import android.util.SparseArray;
import java.util.List;

/**
 * Receives the stored rooms (query 26) that {@link ChatController#fetchHistory} asked for, keeps
 * them as loaded rooms, then sends the command that waited for them.
 */
public final class HistoryConsumer extends ResultObserver {
    public final ChatController controller;
    public final String command;

    public HistoryConsumer(ChatController controller, String command) {
        super(26);
        this.controller = controller;
        this.command = command;
    }

    @Override
    public void onSuccess(Object result) {
        // With no data model the rooms are dropped, but the command still goes out.
        if (controller.dataModel != null) {
            SparseArray rooms = controller.dataModel.loadedRooms;
            // The map is locked for the whole batch, so other code that locks loadedRooms sees all
            // of the rooms or none of them. A room already stored under the same id is replaced.
            synchronized (rooms) {
                for (Object room : (List) result) {
                    rooms.put(((ChatRoom) room).id, room);
                }
            }
        }
        // A null or empty command sends nothing.
        if (command != null && command.length() > 0) {
            controller.logLine(command);
        }
    }
}
