/*
 * invoke runs parse and dispatch in one step, so the caller only ever sees the dispatcher's answer
 * or null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Binds a parser of the page's JS messages to the browser's command dispatcher: a message the
 * parser turns into an Action is dispatched, and the dispatcher's answer is returned.
 */
public final class RouteBinding implements Function1 {
    public final CommandDispatcher dispatcher;
    public final Object parser;

    public RouteBinding(CommandDispatcher dispatcher, Object parser) {
        this.dispatcher = dispatcher;
        this.parser = parser;
    }

    @Override
    public final Object invoke(Object message) {
        // The parser may be a Function1 or a Callback2, and a Callback2 gets the message cast to
        // String; any other parser yields no action.
        Object action = this.parser instanceof Function1 ? ((Function1) this.parser).invoke(message)
                : this.parser instanceof Callback2 ? ((Callback2) this.parser).createAction((String) message) : null;
        // A null or non-Action parse result is not dispatched.
        if (action instanceof Action) {
            return this.dispatcher.dispatchCommand((Action) action);
        }
        return null;
    }
}
