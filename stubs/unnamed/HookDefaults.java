// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The default assembly hook. */
public final class HookDefaults {
    public static final HookDefaults DEFAULT = new HookDefaults();
}
