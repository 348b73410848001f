package unnamed;

/** A listener to the planet view's events, held in a ListenerGroup. */
public interface PlanetEventListener {
}
