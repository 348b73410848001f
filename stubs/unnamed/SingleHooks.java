// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The hook every new Single passes through; the stand-in hook keeps it as it is. */
public final class SingleHooks {
    private SingleHooks() {
    }

    public static <T extends Single> T wrap(T single, Object hook) {
        return single;
    }
}
