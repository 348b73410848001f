package unnamed;

public final class StringFlagOption extends Action {
    public final String value;
    public final boolean enabled;

    /**
     * When bit 4 of i is set, enabled is forced to true; otherwise z is used, so i = 4 gives true
     * and i = 0 gives z.
     */
    public StringFlagOption(String str, int i, boolean z) {
        this(str, (i & 4) != 0 ? true : z);
    }

    public StringFlagOption(String str, boolean z) {
        super();
        // A null str throws NullPointerException.
        str.getClass();
        this.value = str;
        this.enabled = z;
    }
}
