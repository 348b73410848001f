/*
 * The shared instance is built with kind 0. The constructor is public, so instances with other
 * kinds can also be made.
 */
package unnamed;

/** The message-info source used when no descriptor-based one is present; it knows no message types. */
public final class FallbackMessageInfo implements MessageInfo {
    public static final FallbackMessageInfo INSTANCE = new FallbackMessageInfo(0);

    public final int kind;

    public FallbackMessageInfo(int kind) {
        this.kind = kind;
    }
}
