package unnamed;

/** A stream of state values. */
public class StateStream {
}
