/*
 * Encodes and decodes Long values through the Writer and Reader2 streams, and describes itself
 * with a primitive LONG descriptor named kotlin.Long.
 */
package unnamed;

public final class LongSerializer implements ValueCodec {
    public static final LongSerializer instance;
    public static final PrimitiveDescriptor descriptor;

    static {
        LongSerializer longSerializer = new LongSerializer();
        instance = longSerializer;
        descriptor = new PrimitiveDescriptor("kotlin.Long", PrimitiveKind.LONG);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void encode(Writer writer, Object value) {
        // Accepts any Number, so a Double 2.9 would be written as 2.
        writer.writeLong(((Number) value).longValue());
    }

    @Override
    public final Object decode(Reader2 reader2) {
        return Long.valueOf(reader2.readLong());
    }
}
