package unnamed;

/** A tag the server sets on a browser page (from its response headers); EventDispatcher routes each one. */
public interface RequestHeader {
}
