/*
 * One lookup that turns a ResolveKey into a CollectionUtils result.
 */
package unnamed;

/** Resolves a key. */
public interface Resolver {
    CollectionUtils resolve(ResolveKey key);
}
