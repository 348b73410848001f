package unnamed;

/**
 * A task holding its argument; kind 28 with an {@link AuthData} saves that account (see
 * {@link DbConnection#execute}).
 */
public final class NetRequest {
    public final int kind;
    public final Object target;

    public NetRequest(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
