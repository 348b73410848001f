package unnamed;

/** Owns a set of values that a MultiAdapter (mode 29) reads through. */
public interface ScopeOwner extends ValueSet {
}
