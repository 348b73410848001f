// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A pay-sheet dependency the pay client provides; the stand-in holds nothing. */
public final class PaySheetSettings {
    /** The pay sheet's remote config; a stand-in has its feature flags off. */
    public final Config config = new Config();

    public static final class Config {
        public final Flags flags = new Flags();
    }

    public static final class Flags {
        public boolean enabled;
    }
}
