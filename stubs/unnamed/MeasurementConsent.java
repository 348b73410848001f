// Stands for play-services-measurement's internal consent-state enum (obfuscated in the library).
package unnamed;

/** A stored consent setting; one character encodes it. */
public enum MeasurementConsent {
    UNINITIALIZED,
    DENIED,
    GRANTED;

    /** '1' is granted, '0' denied; any other character is uninitialized. */
    public static MeasurementConsent fromCode(char code) {
        return code == '1' ? GRANTED : code == '0' ? DENIED : UNINITIALIZED;
    }
}
