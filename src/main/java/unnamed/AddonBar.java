package unnamed;

/** Per-connection state the controller keeps (AddonBar); no member of it is used yet. */
public final class AddonBar {
}
