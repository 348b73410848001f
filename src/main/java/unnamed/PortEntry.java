/*
 * Pairs a chat server port with its TLS flag.
 */
package unnamed;

/** One chat server port and whether it speaks TLS. */
public final class PortEntry {
    public final int port;
    public final boolean secure;

    public PortEntry(int port, boolean secure) {
        this.port = port;
        this.secure = secure;
    }
}
