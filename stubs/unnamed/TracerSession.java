// Stands for the tracer SDK's session: one random id per process.
package unnamed;

import java.util.UUID;

public final class TracerSession {
    public static final String uuid = UUID.randomUUID().toString();

    private TracerSession() {
    }
}
