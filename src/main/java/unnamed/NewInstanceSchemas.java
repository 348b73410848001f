/*
 * Two static slots, both null until some code assigns them.
 */
package unnamed;

/** The lite and full NewInstanceSchema instances; the full runtime is absent, so full stays null. */
public final class NewInstanceSchemas {
    public static NewInstanceSchema lite;
    public static NewInstanceSchema full;
}
