/*
 * Protobuf-lite message with label and code string fields and an optional nested sub-message. Like
 * ItemsMessage, it registers one default instance at class load and answers the runtime through
 * the dispatch method s.
 */
package unnamed;

public final class LabelCodeMessage extends GeneratedMessageLite {
    private static final LabelCodeMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private String label_ = "";
    private String code_ = "";
    private SubMessage nested_;

    static {
        LabelCodeMessage labelCodeMessage = new LabelCodeMessage();
        DEFAULT_INSTANCE = labelCodeMessage;
        GeneratedMessageLite.registerDefaultInstance(LabelCodeMessage.class, labelCodeMessage);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object s(int i) {
        // After subtracting 1, code 0 gives the initialized flag 1, 2 schema info, 3 a new
        // instance, 4 an object built on the default instance, 5 the default instance and 6 the
        // parser; other codes throw.
        int iOrdinal = i - 1;
        if (iOrdinal == 0) {
            return (byte) 1;
        }
        if (iOrdinal != 2) {
            if (iOrdinal == 3) {
                return new LabelCodeMessage();
            } else {
                if (iOrdinal != 4) {
                    if (iOrdinal == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    if (iOrdinal != 6) {
                        throw null;
                    }
                    // The parser is created at most once, under the class lock, and then read
                    // through the volatile field.
                    MessageParser messageParser = PARSER;
                    if (messageParser == null) {
                        synchronized (LabelCodeMessage.class) {
                            messageParser = PARSER;
                            if (messageParser == null) {
                                messageParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                PARSER = messageParser;
                            }
                        }
                    }
                    return messageParser;
                }
                return new MessageConstructor(DEFAULT_INSTANCE);
            }
        }
        // Schema info ties the default instance to the field data the runtime uses to read and
        // write this message.
        return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
    }
}
