package unnamed;

public final class JsonCodec {
    /**
     * Shared instance with the default registry, policy and encoder.
     */
    public static final JsonCodec DEFAULT = new JsonCodec();
    public final Registry registry;
    public final ActionRouter policy;
    public final PropertyMap encoder;
    public final SchemaCache schemaCache = new SchemaCache();
    public JsonCodec() {
        this.registry = new Registry();
        this.policy = CodecDefaults.POLICY;
        this.encoder = new PropertyMap(0);
    }

    public final Object parse(ValueCodec codec, String string) {

        codec.getClass();
        this.registry.getClass();

        JsonReader reader = new JsonReader(string);

        // Reads one top-level value; anything after it except whitespace makes parsing fail.
        Object obj = new Reader2(this, ValueType.OBJ, reader, codec.descriptor()).read(codec);

        String input = (String) reader.input;
        int pos = reader.pos;
        byte token;

        // Skip trailing whitespace; token 10 marks the end of input
        while (true) {
            // A position of -1 or past the end counts as end of input.
            if (pos == -1 || pos >= input.length()) {
                reader.pos = input.length();
                token = 10;
                break;
            }
            int next = pos + 1;
            char ch = input.charAt(pos);
            if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
                reader.pos = next;
                token = ListUtils.classify(ch);
                break;
            }
            pos = next;
        }

        if (token != 10) {
            // The error names the first non-whitespace character after the value.
            JsonReader.fail(reader, "Expected EOF after parsing, but had " + string.charAt(reader.pos - 1) + " instead", 0, 6);
            throw null;
        }

        return obj;
    }



    public final String serialize(ValueCodec codec, Object object) {
        codec.getClass();
        ActivityHolder charSink = new ActivityHolder(7, false);

        CharPool charPool = CharPool.pool;
        char[] cArr;

        // The pool is shared, so taking a buffer and adjusting its total must happen under its
        // lock.
        synchronized(charPool) {
            CharBufferStack stack = charPool.stack;
            boolean empty = stack.isEmpty();
            cArr = null;
            char[] pooled = (char[]) (empty ? null : stack.removeLast());
            if (pooled != null) {
                // The pool's total is reduced by the taken buffer's length to track the characters
                // still held.
                charPool.total -= pooled.length;
                cArr = pooled;
            }
        }

        // A new 128-char buffer is made when the pool is empty.
        charSink.buffer = cArr == null ? new char[128] : cArr;

       try {
           ValueType mode = ValueType.OBJ;
           Writer[] writers = new Writer[ValueType.HANDLERS.items.length];
           this.registry.getClass();
           ByteSink output = new ByteSink(charSink, (byte) 0);
           new Writer(output, this, mode, writers).write(codec, object);
           return charSink.toString();
        } finally {
           // Releasing in finally returns or drops the buffer even when writing fails.
           charSink.release();
       }
    }
}
