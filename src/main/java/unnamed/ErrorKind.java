/*
 * Plain two-value enum with no fields or per-constant behaviour.
 */
package unnamed;

/** Why a fetch failed: the network, or a cancel. */
public enum ErrorKind {
    NETWORK,
    CANCELED
}
