package unnamed;

/**
 * Holds a service the application builds lazily. As the API service it keeps two cache states
 * that a new login switches off.
 */
public final class ServiceHolder extends UpdateClient {
    public static final Object defaultValue = new Object();

    public final Object source;
    public final Object target;
    public final int kind;
    public final ToggleState primaryState = new ToggleState();
    public final ToggleState secondaryState = new ToggleState();

    public ServiceHolder(Object source, int kind) {
        this.source = source;
        this.target = null;
        this.kind = kind;
    }

    public ServiceHolder(Object source, Object target) {
        this.source = source;
        this.target = target;
        this.kind = 0;
    }
}
