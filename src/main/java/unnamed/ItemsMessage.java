/*
 * Protobuf-lite message holding an optional details sub-message and a repeated list of item
 * messages. The static initializer creates one default instance and registers it with the runtime.
 * The dispatch method s then serves the runtime's requests for that instance, new instances, a
 * builder-style object, schema info and a parser created once on first use.
 */
package unnamed;

import java.util.List;

public final class ItemsMessage extends GeneratedMessageLite {
    private static final ItemsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private DetailsMessage details_;
    private ProtoList items_ = ProtoArrayList.EMPTY_LIST;

    static {
        ItemsMessage itemsMessage = new ItemsMessage();
        DEFAULT_INSTANCE = itemsMessage;
        GeneratedMessageLite.registerDefaultInstance(ItemsMessage.class, itemsMessage);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object s(int i) {
        // The runtime passes a code starting at 1; after subtracting 1, 0 asks for the initialized
        // flag, which is always 1, 2 for schema info, 3 for a new instance, 4 for an object built
        // on the default instance, 5 for the default instance and 6 for the parser.
        int iOrdinal = i - 1;
        if (iOrdinal == 0) {
            return (byte) 1;
        }
        if (iOrdinal != 2) {
            if (iOrdinal == 3) {
                return new ItemsMessage();
            } else {
                if (iOrdinal != 4) {
                    if (iOrdinal == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    if (iOrdinal != 6) {
                        // Any other code ends here, and throwing null raises a
                        // NullPointerException.
                        throw null;
                    }
                    // Double-checked locking on the volatile PARSER field lets threads share a
                    // single parser without locking after its creation.
                    MessageParser messageParser = PARSER;
                    if (messageParser == null) {
                        synchronized (ItemsMessage.class) {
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
        // ItemMessage.class in the field data gives the element type of the repeated items field.
        return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ItemMessage.class, ""});
    }

    public final List getItems() {
        // Returns the backing list itself, which starts as the shared empty list.
        return this.items_;
    }

    /**
     * An unset details field reads as the DetailsMessage default instance, so callers never get
     * null.
     */
    public final DetailsMessage getDetails() {
        DetailsMessage details = this.details_;
        if (details == null) {
            return DetailsMessage.getDefaultInstance();
        }
        return details;
    }
}
