/*
 * Sends the raw IRC line "QUIT :ds" through the given connection, from its own thread once
 * started.
 */
package unnamed;

public final class IrcQuitThread extends Thread {
    public final ChatController connection;

    public IrcQuitThread(ChatController connection) {
        super();
        this.connection = connection;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        connection.sendRaw("QUIT :ds");
    }
}
