package unnamed;

/** The kind of a planet view event, the key of the view's listener groups (PlanetView.listenerGroups). */
public interface PlanetEventType {
}
