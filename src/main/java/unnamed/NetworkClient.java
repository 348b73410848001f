package unnamed;

/** Type of the chat controller's unused networkClient field; no member of it is called. */
public final class NetworkClient {
}
