/*
 * Holds a version, server lists, an insertion-ordered map of reserved servers and a host; closed
 * is volatile so one thread's write is seen by others.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The service schema from {@code GET /v1/schema}: its version, the chat servers, the reserved
 * servers by alias and the API providers. Once closed it belongs to a finished session.
 */
public final class ServerConfig {
    public int version;
    public ArrayList chatServers;
    public LinkedHashMap reservedServers;
    public ArrayList apiProviders;
    /** The host that served this schema. */
    public String host;
    public volatile boolean closed;
}
