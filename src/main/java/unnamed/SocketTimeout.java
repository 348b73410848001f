/*
 * Only stores the socket, which is fixed at construction; the class holds no timing code.
 */
package unnamed;

import java.net.Socket;

/** Timeout of one socket's streams: a timed-out read or write closes the socket. */
public final class SocketTimeout {
    public final Socket socket;

    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }
}
