// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** No badge. */
public final class EmptyBadgeState implements BadgeState {
    public static final EmptyBadgeState INSTANCE = new EmptyBadgeState();
}
