package unnamed;

/** An event that a {@link Transformer} maps to another. */
public interface Event {
}
