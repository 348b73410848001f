/*
 * Wraps a throwable raised while dispatching, together with the dispatcher and operation context
 * involved, for reporting.
 */
package unnamed;

public class DispatchException extends RuntimeException {
    public final CoroutineDispatcher dispatcher;
    public final Operation context;

    public DispatchException(Throwable cause, CoroutineDispatcher dispatcher, Operation context) {
        // The message embeds both objects' toString output, and the original throwable is kept as
        // the cause.
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, cause);
        this.dispatcher = dispatcher;
        this.context = context;
    }
}
