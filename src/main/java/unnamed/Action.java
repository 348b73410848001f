/*
 * Abstract base with no state. Its one static helper passes a result to the Kotlin runtime, which
 * throws the failure it holds and otherwise just returns.
 */
package unnamed;

/**
 * Base of the actions a browser menu item carries (StringFlagOption, ProviderGroup, OptionItem, ...);
 * BrowserMenuItem tells them apart by their class.
 */
public abstract class Action {
    /** Rethrows the failure a resumed coroutine result carries (kotlin.ResultKt.throwOnFailure). */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
