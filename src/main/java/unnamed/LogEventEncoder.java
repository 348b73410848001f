/*
 * Writes a LogEvent into an EncoderContext as two fields, its source and its eventDropped value,
 * in that order. The static block builds each FieldDescriptor once, with an EncodedType annotation
 * holding field number 1 for logSource and 2 for logEventDropped. INSTANCE is the single shared
 * encoder.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements ObjectEncoder {
    public static final LogEventEncoder INSTANCE;
    public static final FieldDescriptor LOG_SOURCE_KEY;
    public static final FieldDescriptor LOG_EVENT_DROPPED_KEY;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if the caller passes other types.
        LogEvent logEvent = (LogEvent) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        encoderContext.add(LOG_SOURCE_KEY, logEvent.source);
        encoderContext.add(LOG_EVENT_DROPPED_KEY, logEvent.eventDropped);
    }

    static {
        INSTANCE = new LogEventEncoder();
        HashMap hashMap = ProtoBuilder.mapOf(EncodedType.class, new IntAnnotation(1));
        LOG_SOURCE_KEY = new FieldDescriptor("logSource", ProtoBuilder.unmodifiable(hashMap));
        HashMap hashMap2 = ProtoBuilder.mapOf(EncodedType.class, new IntAnnotation(2));
        LOG_EVENT_DROPPED_KEY = new FieldDescriptor("logEventDropped", ProtoBuilder.unmodifiable(hashMap2));
    }
}
