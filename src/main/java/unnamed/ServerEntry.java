/*
 * An immutable holder for one address string, set in the constructor.
 */
package unnamed;

/** One server address of a reserved server group. */
public final class ServerEntry {
    public final String address;

    public ServerEntry(String address) {
        this.address = address;
    }
}
