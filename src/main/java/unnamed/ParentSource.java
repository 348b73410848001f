/*
 * Exposes a primary and a secondary PageChain through two getters.
 */
package unnamed;

/** A screen whose browser takes the page requests of a browser opened over it. */
public interface ParentSource {
    PageChain getPrimaryChain();

    PageChain getSecondaryChain();
}
