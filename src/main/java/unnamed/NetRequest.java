package unnamed;

/**
 * A task holding its argument; kind 28 with an {@link AuthData} saves that account (see
 * {@link DbConnection#execute}).
 */
public final class NetRequest {
    public final int kind;
    public final Object target;
    /** A shared request with no kind and no argument. */
    public static final NetRequest INSTANCE = new NetRequest(0, null);

    /** The request client a browser's secondary chain loads pages with. */
    public NetRequest(ComponentRegistry client) {
        this(0, client);
    }

    public NetRequest(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
