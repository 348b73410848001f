/*
 * Two mutable fields, which default to 0 and false until set.
 */
package unnamed;

/** What the planet screen knows of the planet shown: its flags (bit 1 allows the tutorial) and whether the tutorial was shown. */
public final class PlanetInfo {
    public int flags;
    public boolean tutorialShown;
}
