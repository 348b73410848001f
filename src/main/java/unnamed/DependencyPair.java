/*
 * An immutable pair; either element may be any Dependency, with no null checks.
 */
package unnamed;

/** Two dependencies fetched together. */
public final class DependencyPair {
    public final Dependency first;
    public final Dependency second;

    public DependencyPair(Dependency first, Dependency second) {
        this.first = first;
        this.second = second;
    }
}
