package unnamed;

/** A request a Query answers. */
public interface QueryInput {
}
