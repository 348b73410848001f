/*
 * A lite message holding four repeated lists and a boolean flag, with a presence bit kept in
 * bitField. dynamicMethod serves its registered default instance, its builder and its lazily
 * created parser. The getters expose the stored lists directly.
 */
package unnamed;

import java.util.List;

public final class ItemListMessage extends LiteMessage {
    private static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    private static volatile LiteParser PARSER;
    private int bitField;
    private ProtoList choices;
    private boolean flag;
    private ProtoList extras;
    private ProtoList items;
    private ProtoList tags;

    static {
        registerDefaultInstance(ItemListMessage.class, DEFAULT_INSTANCE);
    }

    public ItemListMessage() {
        // All four lists start out as the one shared ProtoLists.EMPTY_LIST, chained through these
        // assignments, so the constructor allocates no list of its own.
        ProtoList protoList = ProtoLists.EMPTY_LIST;
        this.items = protoList;
        this.choices = this.items;
        this.tags = this.choices;
        this.extras = this.tags;
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Returns the init state, field layout, a new instance, a builder, the default instance or the parser.
    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", ItemEntry.class, "", ConfigProto.class, "", TagMessage.class, "", "", ItemEntry.class});
        }
        if (i2 == 3) {
            return new ItemListMessage();
        }
        if (i2 == 4) {
            // Unlike ConfigMessage, the builder here is a plain MessageConstructor over the
            // default instance.
            return new MessageConstructor(DEFAULT_INSTANCE);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i2 != 6) {
            throw null;
        }
        LiteParser parser = PARSER;
        // Double-checked locking on the volatile PARSER means concurrent first calls share one
        // parser.
        if (parser == null) {
            synchronized (ItemListMessage.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public final List getItems() {
        return this.items;
    }

    public final List getChoices() {
        return this.choices;
    }

    public final List getTags() {
        return this.tags;
    }

    public final boolean hasPresence() {
        // Reports whether bit 1 of bitField is set; getFlag returns the stored boolean regardless
        // of that bit.
        return (this.bitField & 1) != 0;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    /**
     * Returns the ProtoList type itself rather than a List, unlike the other three list getters.
     */
    public final ProtoList getExtras() {
        return this.extras;
    }
}
