package unnamed;

/** A received chat message, handed to CallbackBridge.onMessageReceived. */
public final class ChatMessage {
}
