// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Shows nothing. */
public final class ItemEventNone implements ItemEvent {
    public static final ItemEventNone INSTANCE = new ItemEventNone();
}
