/*
 * Thin forwarder: each send passes the command string unchanged to the controller's sendRaw,
 * adding no framing or queuing.
 */
package unnamed;

/** Sends protocol commands of the chat controller to the server. */
public final class CommandWriter {
    public final ChatController controller;

    public CommandWriter(ChatController controller) {
        this.controller = controller;
    }

    public final void send(String command) {
        this.controller.sendRaw(command);
    }
}
