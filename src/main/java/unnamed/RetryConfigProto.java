/*
 * A lite protobuf message holding five int settings with non-zero defaults; dynamicMethod serves
 * the message runtime in the same way as ConfigProto, keyed on n minus one.
 */
package unnamed;

public final class RetryConfigProto extends GeneratedMessageLite
{
    private static final RetryConfigProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int backoffCount;
    private int bitField;
    private int longDelay;
    private int mediumDelay;
    private int retryCount;
    private int shortDelay;
    
    static {
        GeneratedMessageLite.registerDefaultInstance(RetryConfigProto.class, DEFAULT_INSTANCE = new RetryConfigProto());
    }
    
    /**
     * Defaults for every new instance, including DEFAULT_INSTANCE built in the static block;
     * bitField stays 0.
     */
    public RetryConfigProto() {
        this.shortDelay = 14;
        this.mediumDelay = 11;
        this.longDelay = 60;
        this.retryCount = 13;
        this.backoffCount = 11;
    }
    
    @Override
    public final Object dynamicMethod(final int n) {
        // n = 1 returns 1, n = 3 a schema, n = 4 a new message, n = 5 a MessageConstructor on the
        // default instance, n = 6 the default itself and n = 7 the parser; any other n throws a
        // NullPointerException.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 5: {
                return RetryConfigProto.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageConstructor(RetryConfigProto.DEFAULT_INSTANCE);
            }
            case 3: {
                return new RetryConfigProto();
            }
            case 2: {
                return new MessageSchema(RetryConfigProto.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "" });
            }
            case 0: {
                return (byte) 1;
            }
            case 6: {
                final MessageParser parser;
                // Double-checked locking: the volatile PARSER is created once under the class lock
                // and reused afterwards.
                if ((parser = RetryConfigProto.PARSER) == null) {
                    synchronized (RetryConfigProto.class) {
                        MessageParser parser2;
                        if ((parser2 = RetryConfigProto.PARSER) == null) {
                            parser2 = (RetryConfigProto.PARSER = new RawMessageInfo(RetryConfigProto.DEFAULT_INSTANCE));
                        }
                        return parser2;
                    }
                }
                return parser;
            }
        }
    }
}
