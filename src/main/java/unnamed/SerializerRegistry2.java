/*
 * Builds, once at class initialization, a shared ComponentRegistry that maps seven classes, this
 * one included, to their encoder singletons. Each put is paired with a remove of the same class
 * from the deserializers map. That map starts empty and nothing is added to it, so it is still
 * empty when both maps are copied into the registry together with ErrorTypeResolver.DEFAULT and
 * 16.
 */
package unnamed;

import java.util.HashMap;

public abstract class SerializerRegistry2 {
    public static final ComponentRegistry serializers;

    static {
        HashMap serializers2 = new HashMap();
        HashMap deserializers = new HashMap();
        TypeDescriptor errorTypeResolver = ErrorTypeResolver.DEFAULT;
        serializers2.put(SerializerRegistry2.class, SerializerRegistry2Encoder.INSTANCE);
        deserializers.remove(SerializerRegistry2.class);
        serializers2.put(ClientDetails.class, ClientDetailsEncoder.INSTANCE);
        deserializers.remove(ClientDetails.class);
        serializers2.put(SessionDetails.class, SessionDetailsEncoder.INSTANCE);
        deserializers.remove(SessionDetails.class);
        serializers2.put(LogEvent.class, LogEventEncoder.INSTANCE);
        deserializers.remove(LogEvent.class);
        serializers2.put(LogBatch.class, LogBatchEncoder.INSTANCE);
        deserializers.remove(LogBatch.class);
        serializers2.put(DeviceDetails.class, DeviceDetailsEncoder.INSTANCE);
        deserializers.remove(DeviceDetails.class);
        serializers2.put(ConnectionDetails.class, ConnectionDetailsEncoder.INSTANCE);
        deserializers.remove(ConnectionDetails.class);
        serializers = new ComponentRegistry(new HashMap(serializers2), new HashMap(deserializers),
                errorTypeResolver, 16);
    }
}
