/*
 * A host offering a single no-argument shutdown call.
 */
package unnamed;

public interface PlanetHost {
    void shutdown();
}
