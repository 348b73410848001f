/*
 * Two modes, GENERAL and FALLBACK, with ordinals 0 and 1.
 */
package unnamed;

public enum FallbackMode {
    GENERAL,
    FALLBACK;

    FallbackMode() {}
}
