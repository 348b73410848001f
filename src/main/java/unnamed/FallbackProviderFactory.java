package unnamed;

/**
 * The provider factory behind ChatController's galaxyApi slot; no caller in the build uses any of
 * its members yet.
 */
public class FallbackProviderFactory {
    /** One of the email check's two known errors (its message: string 2131887006). */
    public static final EmailValidationError emailValidationError = new EmailValidationError();
    /** The value used when the stored session configs are corrupt. */
    public static final FallbackProviderFactory DEFAULT = new FallbackProviderFactory();
    /** What a lazily made state holds until it has a value. */
    public static final Object EMPTY = new Object();
}
