package unnamed;

/** A cache slot of the kind given; the report manager built by the application keeps one (kind 5). */
public class CacheHolder {
    public final int kind;
    public Object value;

    public CacheHolder(int kind) {
        this.kind = kind;
    }
}
