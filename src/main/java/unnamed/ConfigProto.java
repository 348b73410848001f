/*
 * A lite protobuf message with two int fields, each read through EnumUtils.forNumber;
 * dynamicMethod answers numbered requests from the message runtime with the default instance, new
 * objects, a schema or a lazily made shared parser.
 */
package unnamed;

public final class ConfigProto extends GeneratedMessageLite
{
    private static final ConfigProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField;
    private int firstValue;
    private int secondValue;
    
    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE = new ConfigProto());
    }
    
    @Override
    public final Object dynamicMethod(final int n) {
        // Cases use n minus one: n = 1 hits case 0 and returns 1, n = 7 hits case 6 and yields the
        // parser; any other n throws a NullPointerException via throw null.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 5: {
                return ConfigProto.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageConstructor(ConfigProto.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ConfigProto();
            }
            case 2: {
                final ValueVerifier verifier = ValueVerifier.DEFAULT;
                return new MessageSchema(ConfigProto.DEFAULT_INSTANCE, "", new Object[] { "", "", verifier, "", verifier });
            }
            case 0: {
                return (byte) 1;
            }
            case 6: {
                final MessageParser parser;
                // Double-checked locking on the class: the volatile PARSER is read without a lock,
                // then read again inside it, so concurrent first calls store a single
                // RawMessageInfo.
                if ((parser = ConfigProto.PARSER) == null) {
                    synchronized (ConfigProto.class) {
                        MessageParser parser2;
                        if ((parser2 = ConfigProto.PARSER) == null) {
                            parser2 = (ConfigProto.PARSER = new RawMessageInfo(ConfigProto.DEFAULT_INSTANCE));
                        }
                        return parser2;
                    }
                }
                return parser;
            }
        }
    }

    public final int getFirstValue() {
        int n2;
        final int n = n2 = EnumUtils.forNumber(this.firstValue);
        // A lookup result of 0 is reported as 1, so this getter never returns 0; getSecondValue
        // does the same for the second field.
        if (n == 0) {
            n2 = 1;
        }
        return n2;
    }

    public final int getSecondValue() {
        int n2;
        final int n = n2 = EnumUtils.forNumber(this.secondValue);
        if (n == 0) {
            n2 = 1;
        }
        return n2;
    }
}
