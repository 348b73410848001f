/*
 * Runs as a daemon thread, so it never keeps the process open. It reads controller on every pass,
 * which means controller must be set before start.
 */
package unnamed;

/**
 * Keeps the chat connection alive: every 60 seconds without a line from the server it sends a
 * PING (the server answers PONG, and its lines reset the timer). Interrupting it ends it.
 */
public final class KeepAliveWorker extends Thread {
    public ChatController controller;
    public ObjectBuffer buffer;

    public KeepAliveWorker() {
        super("KeepAliveWorker");
        setDaemon(true);
    }

    @Override
    public void run() {
        try {
            while (!isInterrupted()) {
                Thread.sleep(60000L);
                ChatController c = this.controller;
                // A check runs only once a minute, so the PING goes out between 60 and about 120
                // seconds after the last server line.
                if (c.isConnectionActive() && System.currentTimeMillis() - c.lastCommandTime >= 60000L) {
                    c.logger.send("PING");
                }
            }
        } catch (InterruptedException e) {
            // ends the worker
        }
    }
}
