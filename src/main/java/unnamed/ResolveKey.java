package unnamed;

/** A key given to a Resolver. */
public interface ResolveKey {
}
