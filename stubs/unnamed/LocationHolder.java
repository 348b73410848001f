// Stands for the RuStore SDK (internal part); its location lookup is not rebuilt.
package unnamed;

/** Holds the location source a lookup reads. */
public final class LocationHolder {
    public LocationSource source;
}
