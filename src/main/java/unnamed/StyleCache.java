package unnamed;

/** Per-connection state the controller keeps (StyleCache); no member of it is used yet. */
public final class StyleCache {
}
