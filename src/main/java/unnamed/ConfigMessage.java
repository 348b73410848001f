/*
 * A lite message holding a name, a label, an enabled flag and a timestamp, where each setter also
 * records a presence bit in bitField. A single shared default instance is registered when the
 * class loads. That instance backs newBuilder, the field layout and the lazily created parser that
 * dynamicMethod returns.
 */
package unnamed;

public final class ConfigMessage extends LiteMessage {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private static volatile LiteParser PARSER;
    /**
     * Presence bits are 1 for name, 2 for enabled, 4 for label and 8 for timestamp, so calling
     * setName then setTimestamp leaves 9.
     */
    private int bitField;
    private boolean enabled;
    private long timestamp;
    private String name = "";
    private String label = "";

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    // Returns the init state, field layout, a new instance, a builder, the default instance or the parser.
    @Override
    public final Object dynamicMethod(int i) {
        // Codes are one-based, so i = 7 gives i2 = 6 and reaches the parser. Unlisted codes such
        // as 2 fall through to throw null, which raises a NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
        }
        if (i2 == 3) {
            return new ConfigMessage();
        }
        if (i2 == 4) {
            return new ConfigMessageBuilder(DEFAULT_INSTANCE);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i2 != 6) {
            throw null;
        }
        LiteParser parser = PARSER;
        // Double-checked locking on the volatile PARSER makes racing threads end up with one
        // shared parser.
        if (parser == null) {
            synchronized (ConfigMessage.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public final void setName(String str) {
        this.bitField |= 1;
        this.name = str;
    }

    public final void setEnabled() {
        this.bitField |= 2;
        this.enabled = true;
    }

    public final void setLabel(String str) {
        this.bitField |= 4;
        this.label = str;
    }

    public final void setTimestamp(long j) {
        this.bitField |= 8;
        this.timestamp = j;
    }
}
