/*
 * Holds two Kotlin callbacks, fixed at construction: one for incoming text and one for incoming
 * messages.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Hands received chat text and messages on to its two callbacks. */
public final class CallbackBridge {
    public final Function1 onTextReceived;
    public final Function1 onMessageReceived;

    public CallbackBridge(Function1 onTextReceived, Function1 onMessageReceived) {
        this.onTextReceived = onTextReceived;
        this.onMessageReceived = onMessageReceived;
    }
}
