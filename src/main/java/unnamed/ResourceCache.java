package unnamed;

/** Per-connection state the controller keeps (ResourceCache); no member of it is used yet. */
public final class ResourceCache {
}
