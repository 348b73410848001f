// Stands for the RuStore SDK (internal part); its location lookup is not rebuilt.
package unnamed;

/** Looks up what lies at one point; the stand-in finds nothing. */
public final class LocationLookup implements kotlin.jvm.functions.Function0 {
    public LocationLookup(LocationSource source, double latitude, double longitude) {
    }

    @Override
    public Object invoke() {
        return null;
    }
}
