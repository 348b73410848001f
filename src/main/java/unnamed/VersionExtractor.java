package unnamed;

/**
 * Which platform value DispatchCallback's version component reads from the Context, by kind:
 * 21 the target SDK, 22 the minimum SDK, 23 the device type (tv, watch, auto, embedded), any other
 * the installer's package name.
 */
public final class VersionExtractor {
    public final int kind;

    public VersionExtractor(int kind) {
        this.kind = kind;
    }
}
