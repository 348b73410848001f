/*
 * Writes go through synchronized methods on this object, and each new message lands in both the
 * full history and the incoming queue. The queue is concurrent, so it can be polled without the
 * lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/** The chat messages of the current planet, who of its users is online, and the last status line. */
public final class MessageLog {
    public final java.util.LinkedList<ChatItem> messages = new java.util.LinkedList<>();
    // messages the planet screen has not shown yet; it polls them
    public final java.util.concurrent.ConcurrentLinkedQueue<ChatItem> incoming = new java.util.concurrent.ConcurrentLinkedQueue<>();
    /**
     * A plain HashSet, so readers on other threads should hold this object's lock, as setOnline
     * does.
     */
    public final HashSet<Integer> online = new HashSet<>();
    public Object statusText;

    public synchronized void addMessage(ChatItem message) {
        // Both adds happen under one lock, so every queued message is also in the history.
        messages.add(message);
        incoming.add(message);
    }

    public void add(ChatItem message) {
        addMessage(message);
    }

    public synchronized void setOnline(int userId, boolean isOnline) {
        // Adding an id that is already online, or removing one that is absent, changes nothing.
        if (isOnline) {
            online.add(userId);
        } else {
            online.remove(userId);
        }
    }

    public void setUserOnline(int userId, boolean isOnline) {
        setOnline(userId, isOnline);
    }
}
