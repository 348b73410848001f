/*
 * Six constants implementing DialogKind; their declaration order fixes their ordinal values.
 */
package unnamed;

public enum DialogKinds implements DialogKind {
    DEFAULT, DETACH, IMPRISON, CLOSE, ERROR, OLD_CLOSE
}
