/*
 * A protobuf-lite message holding an int count, two booleans and a string value. dynamicMethod
 * gives the runtime its default instance, a new instance, a builder, a schema and a lazily created
 * shared parser. Bits in bitField0_ record which fields are present: 2 for value, 4 for count and
 * 8 for limit.
 */
package unnamed;

public final class ProtoRequest extends GeneratedMessageLite {

    /**
     * Created and registered in the static block so the runtime can find the default instance for
     * this class.
     */
    private static final ProtoRequest DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    private int count_;

    private int bitField0_;

    private boolean enabled_;

    private boolean active_;

    private String value_ = "";

    static {
        ProtoRequest defaultInstance = new ProtoRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoRequest.class, defaultInstance);
    }

    public ProtoRequest() {
    }

    public final void setValue(String value) {
        value.getClass();
        // Marks value as present; even an empty string makes hasValue return true.
        bitField0_ |= 2;
        value_ = value;
    }

    @Override
    public final Object dynamicMethod(int pDynamicMethod) {
        switch (pDynamicMethod) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] objs;
                objs = new Object[]{"", "", "", "", ""};
                return new MessageSchema(DEFAULT_INSTANCE,
                                            "",
                                            objs);
            case 4:
                return new ProtoRequest();
            case 5:
                return new ProtoRequestBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                MessageParser parser = PARSER;
                // Double-checked locking: the volatile field is read again under the class lock,
                // so only one parser is created even when threads race.
                if (parser == null) {
                    synchronized (ProtoRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new RawMessageInfo(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final String getValue() {
        return value_;
    }

    public final boolean hasValue() {
        return (bitField0_ & 2) != 0;
    }

    public final boolean isEnabled() {
        return enabled_;
    }

    public final boolean hasCount() {
        return (bitField0_ & 4) != 0;
    }

    public final boolean isActive() {
        return active_;
    }

    public final boolean hasLimit() {
        return (bitField0_ & 8) != 0;
    }

    public final int getCount() {
        return count_;
    }
}
