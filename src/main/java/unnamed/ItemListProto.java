/*
 * A protobuf-lite message holding a header, a name, a version, several boolean flags and a
 * repeated list of ListItem. A default instance is created and registered during static
 * initialization. newBuilder starts from a copy-on-write builder of that default. dispatchMethod
 * answers the runtime's numbered requests: the initialization flag, schema info, a new instance, a
 * builder, the default instance and a lazily built parser. Field presence is tracked as bits in
 * bitField0_.
 */
package unnamed;

import java.util.List;

public final class ItemListProto extends GeneratedMessageLite {

    private static final ItemListProto DEFAULT_INSTANCE;

    /**
     * Volatile so the double-checked creation in dispatchMethod publishes a fully built parser.
     */
    private static volatile MessageParser PARSER;
    private boolean active_;
    /**
     * In this file, bit 1 means version is present, bit 2 is set by setName, bit 8 means priority
     * is present and bit 0x40 is read by isUrgent.
     */
    private int bitField0_;
    private ProtobufList classes_;
    private boolean closed_;
    // only accessed through the message schema
    private boolean flag_;
    private Header header_;
    private String name_ = "";
    private boolean urgent_;
    private int version_;

    static {
        ItemListProto instance = new ItemListProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefault(ItemListProto.class, instance);
    }

    public ItemListProto() {
        // Starts as the shared immutable EMPTY list. setItem copies it before the first change.
        ProtobufList protobufList = ImmutableArrayList.EMPTY;
        this.classes_ = protobufList;
    }

    public final Header getHeader() {
        Header header = this.header_;
        // A missing header yields the default Header, never null.
        return header == null ? Header.defaultInstance() : header;
    }

    public final boolean isEnabled() {
        return this.active_;
    }

    public final boolean isActive() {
        return this.closed_;
    }

    public final boolean isUrgent() {
        return (this.bitField0_ & 0x40) != 0;
    }

    public final boolean isClosed() {
        return this.urgent_;
    }

    public static DefaultMessageBuilder newBuilder() {
        return (DefaultMessageBuilder) DEFAULT_INSTANCE.copyOnWrite();
    }

    public final void setName(String name) {
        this.bitField0_ |= 2;
        this.name_ = name;
    }

    public final void setItem(int index, ListItem value) {

        ProtobufList protobufList = this.classes_;

        // An immutable list may be shared, for example the EMPTY list, so it is copied first. That
        // keeps other holders of the list unchanged.
        if (!((ManagedProtobufList) protobufList).mutable) {
            this.classes_ = StringUtils2.mutableCopy(protobufList);
        }

        this.classes_.set(index, value);
    }

    @Override
    public final Object dispatchMethod(int index) {

        // Request codes are offset by one: 1 returns the initialized flag, 3 the schema info, 4 a
        // new instance, 5 a builder, 6 the default instance and 7 the parser.
        switch (index - 1) {

            case 0:
                return Byte.valueOf((byte) 1);

            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", "", "", ListItem.class, "", "", "", "", ""});

            case 3:
                return new ItemListProto();

            case 4:
                return new DefaultMessageBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                MessageParser parser = PARSER;

                // The second read inside the lock stops two threads that both saw null from each
                // building a parser.
                if (parser == null) {
                    synchronized (ItemListProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;

            default:
                throw null;
        }
    }

    public final boolean hasVersion() {
        return (this.bitField0_ & 1) != 0;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final String getName() {
        return this.name_;
    }

    /**
     * Returns the internal list, not a copy. A list obtained before setItem copies keeps the old
     * contents, because setItem swaps in the copy.
     */
    public final List getItemsList() {
        return this.classes_;
    }

    public final int getItemsCount() {
        return this.classes_.size();
    }

    public final ListItem getItem(int i) {
        return (ListItem) this.classes_.get(i);
    }

    public final boolean hasPriority() {
        return (this.bitField0_ & 8) != 0;
    }

}
