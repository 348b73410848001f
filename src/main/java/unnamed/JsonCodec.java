/*
 * Converts between JSON text and objects with kotlinx.serialization, using the library's internal
 * streaming decoder and encoder directly. parse decodes one value from a string and then requires
 * that only whitespace follows it. serialize borrows a char buffer from the library's shared pool,
 * encodes into it and releases it afterwards. LibraryAccess reads and writes library fields by
 * name, and DEFAULT is one shared instance.
 */
package unnamed;

import kotlin.collections.ArrayDeque;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.internal.AbstractJsonLexerKt;
import kotlinx.serialization.json.internal.CharArrayPool;
import kotlinx.serialization.json.internal.Composer;
import kotlinx.serialization.json.internal.DescriptorSchemaCache;
import kotlinx.serialization.json.internal.JsonToStringWriter;
import kotlinx.serialization.json.internal.StreamingJsonDecoder;
import kotlinx.serialization.json.internal.StreamingJsonEncoder;
import kotlinx.serialization.json.internal.StringJsonLexer;
import kotlinx.serialization.json.internal.WriteMode;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleKt;

public final class JsonCodec {
    public static final JsonCodec DEFAULT = new JsonCodec();
    public final JsonConfiguration registry;
    public final SerializersModule policy;
    public final PropertyMap encoder;
    public final DescriptorSchemaCache schemaCache = new DescriptorSchemaCache();
    public JsonCodec() {
        this.registry = new JsonConfiguration();
        this.policy = SerializersModuleKt.getEmptySerializersModule();
        this.encoder = new PropertyMap(0);
    }

    /**
     * Decodes the top-level value with the default Json settings, then scans on from the lexer's
     * position; leftover text, as in the input {"a":1} x, ends in reader.fail naming the first
     * extra character.
     */
    public final Object parse(DeserializationStrategy codec, String string) {

        codec.getClass();
        this.registry.getClass();

        StringJsonLexer reader = new StringJsonLexer(string);

        Object obj = new StreamingJsonDecoder(Json.Default, WriteMode.OBJ, reader, codec.getDescriptor(), null).decodeSerializableValue(codec);

        String input = (String) LibraryAccess.get(reader, "source");
        int pos = reader.currentPosition;
        byte token;

        // Skip trailing whitespace; token 10 marks the end of input
        while (true) {
            // For the input "1  " the loop steps over both spaces, reaches length 3 and leaves the
            // lexer at the end with no error.
            if (pos == -1 || pos >= input.length()) {
                reader.currentPosition = input.length();
                token = 10;
                break;
            }
            int next = pos + 1;
            char ch = input.charAt(pos);
            // Only space, newline, carriage return and tab are skipped; the lexer is moved one
            // past the first other character, so currentPosition - 1 in the message indexes that
            // character.
            if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
                reader.currentPosition = next;
                token = AbstractJsonLexerKt.charToTokenClass(ch);
                break;
            }
            pos = next;
        }

        if (token != 10) {
            reader.fail("Expected EOF after parsing, but had " + string.charAt(reader.currentPosition - 1) + " instead", reader.currentPosition, "");
            throw null;
        }

        return obj;
    }



    /**
     * Encodes at WriteMode.OBJ through a Composer over a string writer; the finally block releases
     * the writer's buffer even when encoding throws.
     */
    public final String serialize(SerializationStrategy codec, Object object) {
        codec.getClass();
        JsonToStringWriter charSink = new JsonToStringWriter();

        CharArrayPool charPool = CharArrayPool.INSTANCE;
        char[] cArr;

        // The pool is shared, so taking its last array and lowering charsTotal happen under its
        // lock; taking a 128-char array lowers the counter by 128.
        synchronized(charPool) {
            ArrayDeque stack = (ArrayDeque) LibraryAccess.get(charPool, "arrays");
            boolean empty = stack.isEmpty();
            cArr = null;
            char[] pooled = (char[]) (empty ? null : stack.removeLast());
            if (pooled != null) {
                LibraryAccess.set(charPool, "charsTotal", (Integer) LibraryAccess.get(charPool, "charsTotal") - pooled.length);
                cArr = pooled;
            }
        }

        // With an empty pool a fresh 128-char array is installed instead.
        LibraryAccess.set(charSink, "array", cArr == null ? new char[128] : cArr);

       try {
           WriteMode mode = WriteMode.OBJ;
           // One empty slot per WriteMode entry is handed to the encoder.
           JsonEncoder[] writers = new JsonEncoder[WriteMode.getEntries().size()];
           this.registry.getClass();
           Composer output = new Composer(charSink);
           new StreamingJsonEncoder(output, Json.Default, mode, writers).encodeSerializableValue(codec, object);
           return charSink.toString();
        } finally {
           charSink.release();
       }
    }
}
