/*
 * Static, non-final slots with no initialiser, so both read null until assigned.
 */
package unnamed;

/** The lite and full ExtensionSchema instances; the full runtime is absent, so full stays null. */
public final class ExtensionSchemas {
    public static ExtensionSchema lite;
    public static ExtensionSchema full;
}
