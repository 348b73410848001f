/*
 * Protobuf-lite message with a repeated string field and a single string field guarded by a
 * presence bit. A static block creates and registers the default instance. s() hands out that
 * instance, along with builders, new instances, message info and a lazily created parser.
 */
package unnamed;

import java.util.List;

public final class StringListMessage extends GeneratedMessageLite
{
    private static volatile MessageParser PARSER;
    private static final StringListMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private ProtobufList items_;
    private String stringValue_;

    // generated-message operations selected by code
    @Override
    public final Object s(int param)
    {
        MessageParser parser;
        MessageParser created;
        // Codes are shifted by one: 7 returns the parser, 6 the default instance, 5 a builder, 4 a
        // new message, 3 the message info and 1 the byte 1; any other code throws
        // NullPointerException.
        switch (param - 1) {
            case 6: {
                parser = PARSER;
                if (parser == null) {
                    // Double-checked locking on the volatile PARSER field makes concurrent first
                    // calls share a single parser.
                    synchronized (StringListMessage.class) {
                        created = PARSER;
                        if (created == null) {
                            created = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new StringListMessageBuilder(DEFAULT_INSTANCE);
            }
            case 3: {
                return new StringListMessage();
            }
            case 2: {
                Object[] objects = new Object[3];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 0: {
                return (byte)1;
            }
            default: {
                throw null;
            }
        }
    }

    public final void addItem(String text)
    {
        ProtobufList items = this.items_;
        // A list not marked mutable is first replaced by a mutable copy, so the add goes to that
        // copy and not to the list it came from.
        if (!((AbstractProtobufList)items).isMutable) {
            this.items_ = ProtobufLists.mutableCopy(items);
        }
        this.items_.add(text);
    }

    public final void clearText(String text)
    {
        this.bitField0_ |= 1;
        this.stringValue_ = "";
    }

    public static StringListMessage getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public final List getItemsList()
    {
        // Returns the stored list object itself, not a copy.
        return items_;
    }

    public StringListMessage()
    {
        this.items_ = ProtobufArrayList.EMPTY_LIST;
        this.stringValue_ = "";
    }

    static
    {
        StringListMessage instance = new StringListMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(StringListMessage.class, instance);
    }
}
