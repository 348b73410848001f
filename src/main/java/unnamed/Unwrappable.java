package unnamed;

/** A value that may wrap another (see Nested). */
public interface Unwrappable {
}
