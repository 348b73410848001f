/*
 * A stateless singleton: the private constructor makes INSTANCE the only object, so identity
 * comparison works.
 */
package unnamed;

/** Sent by the service when the chat connection was lost. */
public final class DisconnectedChatEvent {
    public static final DisconnectedChatEvent INSTANCE = new DisconnectedChatEvent();

    private DisconnectedChatEvent() {
    }
}
