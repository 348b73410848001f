/*
 * Immutable pair that keeps server settings and auth settings together as one value.
 */
package unnamed;

public final class ConfigPair {

    public final ServerSettings first;
    public final AuthSettings second;

    public ConfigPair(ServerSettings first, AuthSettings second) {
        this.first = first;
        this.second = second;
    }
}
