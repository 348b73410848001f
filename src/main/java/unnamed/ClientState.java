package unnamed;

/** State an external browser screen keeps for its web client; it holds nothing yet. */
public final class ClientState {
}
