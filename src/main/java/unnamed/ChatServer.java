/*
 * Holds one server's host and the ports it offers, each port marked secure or not.
 */
package unnamed;

import java.util.ArrayList;

/** A chat server from the service schema: its address and ports. */
public final class ChatServer {
    public final String host;
    public final ArrayList<PortEntry> ports = new ArrayList<>();

    public ChatServer(String host) {
        this.host = host;
    }

    public void addPort(int port, boolean secure) {
        // Ports keep the order they were added in, and duplicates are kept.
        ports.add(new PortEntry(port, secure));
    }
}
