// Stands for an internal class of the RuStore pay SDK (not served by any registry).
package unnamed;

/** Holds the current payment session, if any. */
public final class FeatureFlags {
    public final Holder holder = new Holder();

    public static final class Holder {
        public final Current current = new Current();
    }

    public static final class Current {
        public PaymentSession value;
    }
}
