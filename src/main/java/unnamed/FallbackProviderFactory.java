package unnamed;

/**
 * The provider factory behind ChatController's galaxyApi slot; no caller in the build uses any of
 * its members yet.
 */
public class FallbackProviderFactory {
    /** The value used when the stored session configs are corrupt. */
    public static final FallbackProviderFactory DEFAULT = new FallbackProviderFactory();
}
