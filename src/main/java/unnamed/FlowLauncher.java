/*
 * Every call to launchIn throws UnsupportedOperationException, whatever stream and scope it gets,
 * so nothing is ever started in the scope.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Starts collecting a stream in a scope. */
public final class FlowLauncher {
    /** The stream steps of this role (MappedStream, CombinedStream, ...) hold their parts only; they are not rebuilt as running streams. */
    public static void launchIn(Object flow, CoroutineScope scope) {
        throw new UnsupportedOperationException("stream collection is not rebuilt");
    }
}
