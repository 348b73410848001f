package unnamed;

public abstract class RequestBodies {
    // Key of the Job element of a context.
    public static final OperationKey key = new OperationKey() {
    };
    // Key of the dispatcher (continuation interceptor) element of a context.
    public static final OperationKey KEY = new OperationKey() {
    };
}
