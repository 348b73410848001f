/*
 * Writes objects to an output stream in protobuf wire format. Each add call looks up the field's
 * tag in its EncodedType property, writes the key (tag << 3 | wire type) as a varint, and then
 * writes the payload. addObject dispatches on the runtime type: collections repeat the field, and
 * map entries become nested messages. Other types go through registered object encoders, value
 * encoders, enum numbering or the fallback encoder. Nested messages are encoded twice, first into
 * a byte counter to learn the length and then for real, by swapping output, so calls on one
 * instance must not overlap.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufDataEncoder implements EncoderContext {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final EncodedField KEY_FIELD;
    public static final EncodedField VALUE_FIELD;
    public static final TypeDescriptor MAP_ENTRY_ENCODER;

    /**
     * A single reusable context is handed to value encoders; addObject resets its fields before
     * every use.
     */
    public final ProtoValueEncoderContext valueContext = new ProtoValueEncoderContext(this);
    public OutputStream output;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final MessageEncoder fallbackEncoder;

    static {
        // Map entries are encoded as nested messages whose key uses tag 1 and whose value uses tag
        // 2.
        HashMap keyProperties = ProtoBuilder.newHashMap(EncodedType.class, new IntAnnotation(1));
        KEY_FIELD = new EncodedField("key", ProtoBuilder.unmodifiableCopy(keyProperties));
        HashMap valueProperties = ProtoBuilder.newHashMap(EncodedType.class, new IntAnnotation(2));
        VALUE_FIELD = new EncodedField("value", ProtoBuilder.unmodifiableCopy(valueProperties));
        MAP_ENTRY_ENCODER = new TypeDescriptor(1);
    }

    public ProtobufDataEncoder(ByteArrayOutputStream output, HashMap objectEncoders, HashMap valueEncoders, MessageEncoder fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Throws EncodingException when the field carries no EncodedType property, so every encoded
     * field must be configured.
     */
    public static int getTag(EncodedField field) {
        EncodedType encodedType = (EncodedType) field.properties.get(EncodedType.class);
        if (encodedType != null) {
            return encodedType.tag();
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override
    public final EncoderContext add(EncodedField field, Object value) throws IOException {
        addObject(field, value, true);
        return this;
    }

    @Override
    public final EncoderContext add(EncodedField field, double value) throws IOException {
        addDouble(field, value, true);
        return this;
    }

    // Wire type 1: 64-bit little-endian
    public final void addDouble(EncodedField field, double value, boolean skipDefault) throws IOException {
        // With skipDefault, zero is omitted; since -0.0 == 0.0 in Java, negative zero is omitted
        // too.
        if (!skipDefault || value != 0.0d) {
            // Wire type 1 marks a fixed 64-bit payload; tag 3 gives key byte 25.
            writeVarInt32((getTag(field) << 3) | 1);
            this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
        }
    }

    @Override
    public final EncoderContext add(EncodedField field, boolean value) throws IOException {
        addInt(field, value ? 1 : 0, true);
        return this;
    }

    @Override
    public final EncoderContext add(EncodedField field, int value) throws IOException {
        addInt(field, value, true);
        return this;
    }

    public final void addInt(EncodedField field, int value, boolean skipDefault) throws IOException {
        if (!skipDefault || value != 0) {
            EncodedType encodedType = (EncodedType) field.properties.get(EncodedType.class);
            if (encodedType == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            // The ordinal picks plain varint, ZigZag or fixed 32-bit; any other ordinal writes
            // nothing, not even the key.
            switch (encodedType.intEncoding().ordinal()) {
                case 0:
                    writeVarInt32(encodedType.tag() << 3);
                    // A negative int is written through the 32-bit varint, taking five bytes; -1
                    // becomes ff ff ff ff 0f.
                    writeVarInt32(value);
                    return;
                case 1:
                    // ZigZag encoding
                    writeVarInt32(encodedType.tag() << 3);
                    // ZigZag maps 0, -1, 1, -2 to 0, 1, 2, 3, so small negatives stay short.
                    writeVarInt32((value << 1) ^ (value >> 31));
                    return;
                case 2:
                    // Wire type 5 marks a fixed 32-bit little-endian payload.
                    writeVarInt32((encodedType.tag() << 3) | 5);
                    this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public final EncoderContext add(EncodedField field, long value) throws IOException {
        addLong(field, value, true);
        return this;
    }

    public final void addLong(EncodedField field, long value, boolean skipDefault) throws IOException {
        if (!skipDefault || value != 0L) {
            EncodedType encodedType = (EncodedType) field.properties.get(EncodedType.class);
            if (encodedType == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            switch (encodedType.intEncoding().ordinal()) {
                case 0:
                    writeVarInt32(encodedType.tag() << 3);
                    writeVarInt64(value);
                    return;
                case 1:
                    // ZigZag encoding
                    writeVarInt32(encodedType.tag() << 3);
                    writeVarInt64((value >> 63) ^ (value << 1));
                    return;
                case 2:
                    // The fixed encoding for longs uses wire type 1 with eight little-endian
                    // bytes.
                    writeVarInt32((encodedType.tag() << 3) | 1);
                    this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
                    return;
                default:
                    return;
            }
        }
    }

    public final void addObject(EncodedField field, Object value, boolean skipDefault) throws IOException {
        if (value != null) {
            if (value instanceof CharSequence) {
                CharSequence charSequence = (CharSequence) value;
                // The length prefix counts UTF-8 bytes, not chars, so "é" writes length 2.
                if (!skipDefault || charSequence.length() != 0) {
                    writeVarInt32((getTag(field) << 3) | 2);
                    byte[] bytes = charSequence.toString().getBytes(UTF_8);
                    writeVarInt32(bytes.length);
                    this.output.write(bytes);
                }
            } else if (value instanceof Collection) {
                for (Object element : (Collection) value) {
                    // Elements pass skipDefault false so zeros and empty strings keep their place;
                    // each element repeats the field key, and null elements are dropped.
                    addObject(field, element, false);
                }
            } else if (value instanceof Map) {
                for (Object entry : ((Map) value).entrySet()) {
                    // Entries are always written, even when key and value are both defaults.
                    encodeNested(MAP_ENTRY_ENCODER, field, entry, false);
                }
            } else if (value instanceof Double) {
                addDouble(field, (Double) value, skipDefault);
            } else if (value instanceof Float) {
                float floatValue = (Float) value;
                if (!skipDefault || floatValue != 0.0f) {
                    writeVarInt32((getTag(field) << 3) | 5);
                    this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                }
            } else if (value instanceof Number) {
                // Every other Number, including Integer, goes through the long path, whose varint
                // handles negatives in ten bytes.
                addLong(field, ((Number) value).longValue(), skipDefault);
            } else if (value instanceof Boolean) {
                addInt(field, ((Boolean) value).booleanValue() ? 1 : 0, skipDefault);
            } else if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                if (!skipDefault || bytes.length != 0) {
                    writeVarInt32((getTag(field) << 3) | 2);
                    writeVarInt32(bytes.length);
                    this.output.write(bytes);
                }
            } else {
                // Encoders are found by exact class, so a subclass of a registered type is not
                // matched.
                MessageEncoder objectEncoder = (MessageEncoder) this.objectEncoders.get(value.getClass());
                if (objectEncoder != null) {
                    encodeNested(objectEncoder, field, value, skipDefault);
                } else {
                    ScalarEncoder valueEncoder = (TypedScalarEncoder) this.valueEncoders.get(value.getClass());
                    if (valueEncoder != null) {
                        ProtoValueEncoderContext context = this.valueContext;
                        context.encoded = false;
                        context.field = field;
                        context.skipDefault = skipDefault;
                        valueEncoder.encode(value, context);
                    } else if (value instanceof ProtoEnumValue) {
                        // Enums always skip their zero value regardless of the caller's
                        // skipDefault.
                        addInt(field, ((ProtoEnumValue) value).getNumber(), true);
                    } else if (value instanceof Enum) {
                        addInt(field, ((Enum) value).ordinal(), true);
                    } else {
                        encodeNested(this.fallbackEncoder, field, value, skipDefault);
                    }
                }
            }
        }
    }

    // Encodes once into a counter to learn the length, then writes the length-delimited message.
    public final void encodeNested(MessageEncoder encoder, EncodedField field, Object value, boolean skipDefault) throws IOException {
        // The first pass writes only into the counter; finally restores output even if the encoder
        // throws, and a close failure is attached as suppressed.
        ByteCountingStream counter = new ByteCountingStream();
        counter.count = 0L;
        long length;
        try {
            OutputStream previous = this.output;
            this.output = counter;
            try {
                encoder.encode(value, this);
            } finally {
                this.output = previous;
            }
            length = counter.count;
        } catch (Throwable e) {
            try {
                counter.close();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        counter.close();
        // With skipDefault, an empty nested message writes nothing, not even its key.
        if (skipDefault && length == 0L) {
            return;
        }
        writeVarInt32((getTag(field) << 3) | 2);
        writeVarInt64(length);
        // The second pass must emit exactly the bytes counted above, so encoders must produce the
        // same output for the same value.
        encoder.encode(value, this);
    }

    public final void writeVarInt32(int value) throws IOException {
        // Seven bits go out per byte, low group first, with the high bit marking continuation: 300
        // becomes ac 02.
        while ((value & -128) != 0) {
            this.output.write((value & 127) | 128);
            // The unsigned shift lets negative values reach zero, ending the loop after five
            // bytes.
            value >>>= 7;
        }
        this.output.write(value & 127);
    }

    public final void writeVarInt64(long value) throws IOException {
        while ((-128L & value) != 0L) {
            // The cast keeps the low 32 bits, and only the lowest seven are written per step; a
            // negative long takes ten bytes.
            this.output.write((((int) value) & 127) | 128);
            value >>>= 7;
        }
        this.output.write(((int) value) & 127);
    }
}
