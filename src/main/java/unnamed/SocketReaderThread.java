/*
 * Reader loop for a chat socket: it passes each line from the reader to the ChatController until
 * the stream ends or a non-timeout error occurs, then closes the socket. If no stop was requested,
 * it records the disconnect time, marks the controller disconnected and notifies the service. It
 * then either keeps the login fields and schedules a reconnect or, when shutting down, cancels the
 * pending load. A paused controller also has its keep-alive thread interrupted and its other
 * reader stopped.
 */
package unnamed;

import android.preference.PreferenceManager;

import java.io.InterruptedIOException;
import java.net.Socket;

public final class SocketReaderThread extends Thread {
    public Socket socket;
    public LineSink writer;
    public LineSource reader;
    public ChatController client;
    public boolean connected = false;
    public boolean stopRequested = false;

    @Override
    public final void run() {
        boolean z = true;
        while (z) {
            try {
                String sock = reader.readLine();
                if (sock != null) {
                    try {
                        client.processServerLine(sock);
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }
                // A null line means the stream ended, which ends the loop.
                z = sock != null;
            } catch (InterruptedIOException iioException) {
                // An InterruptedIOException, such as a read timeout, is logged and reading
                // continues.
                iioException.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
                break;
            }
        }
        try {
            socket.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When stopRequested was set before the socket closed, as the paused branch below does for
        // another reader, the disconnect and reconnect handling is skipped.
        if (!stopRequested) {
            connected = false;

            // commit writes synchronously, so the time is stored before the disconnect event is
            // sent.
            PreferenceManager.getDefaultSharedPreferences(client.galaxyService.getBaseContext())
                    .edit().putLong("disconnectTime", System.currentTimeMillis()).commit();
            client.connectionState = 6;
            client.galaxyService.sendEvent(DisconnectedChatEvent.INSTANCE);

            if (!client.shuttingDown) {
                client.connectionState = 8;
                client.hasPendingLoad = true;
                // The current user id, password and the other fields are copied into the reconnect
                // fields for the scheduled reconnect to use.
                client.reconnectUserId = client.myUserId;
                client.reconnectName = client.lastCommand;
                client.reconnectPassword = client.password;
                client.reconnectToken = client.lastStatus;
                client.galaxyService.scheduleReconnect(10000);
            } else {
                client.hasPendingLoad = false;
            }
            synchronized (client.pendingLock) {
                client.shuttingDown = false;
                if (client.paused) {
                    if (client.keepAliveThread != null) {
                        client.keepAliveThread.interrupt();
                    }
                    if (client.chatDialog != null) {
                        try {
                            // Setting stopRequested before closing makes that reader exit without
                            // running its own reconnect steps.
                            client.chatDialog.stopRequested = true;
                            client.chatDialog.socket.close();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }
}
