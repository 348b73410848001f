/*
 * Declaration order gives the ordinals NOT_RUN 0, CANCELLED 1 and STARTED 2.
 */
package unnamed;

/** Where a sequenced task stands. */
public enum RunPhase {
    NOT_RUN,
    CANCELLED,
    STARTED
}
