// Stands for the sessions SDK's generated serializer of SessionDetails (only its descriptor: the four field names).
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SessionDetailsSerializer {
    public static final SessionDetailsSerializer INSTANCE = new SessionDetailsSerializer();
    /**
     * Generated serializers pass themselves here, not null; with null, this descriptor holds no
     * child serializers for its elements.
     */
    private final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("unnamed.SessionDetails", null, 4);

    private SessionDetailsSerializer() {
        // Same order as the bits of SessionDetails' seenFields.
        descriptor.addElement("sessionId", false);
        descriptor.addElement("firstSessionId", false);
        descriptor.addElement("sessionIndex", false);
        descriptor.addElement("sessionStartTimestampUs", false);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
