/*
 * The alias is fixed at construction; servers starts empty and is filled in place, since only the
 * reference is final.
 */
package unnamed;

import java.util.ArrayList;

/** A reserved server group from the service schema: its alias and the servers under it. */
public final class ReservedServer {
    public final String alias;
    public final ArrayList<ServerEntry> servers = new ArrayList<>();

    public ReservedServer(String alias) {
        this.alias = alias;
    }
}
