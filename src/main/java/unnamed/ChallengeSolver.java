/*
 * Holds a kind and offers solve, which ignores its input and always throws
 * UnsupportedOperationException.
 */
package unnamed;

/**
 * Answers the server's "CHQ" challenge (sent only over the pinned TLS socket) for the "CHR" reply that
 * earns the request-signing key ("SEK"). The answer proves the client genuine, and the project holds
 * neither the script interpreter nor the algorithm that computes it, so solve() always fails: no
 * "CHR" is sent and ChatController's challenge timeout drops the connection. It never fakes an answer.
 */
public final class ChallengeSolver {
    public final int kind;

    public ChallengeSolver(int kind) {
        this.kind = kind;
    }

    /**
     * Callers must be ready to catch the exception, since no JsValue is ever returned.
     */
    public JsValue solve(String[] challengeParts) throws Exception {
        throw new UnsupportedOperationException("The CHQ challenge can't be answered by this build");
    }
}
