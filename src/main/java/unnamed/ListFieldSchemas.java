/*
 * Two static slots, lite and full, stay null until something assigns them.
 */
package unnamed;

/** The lite and full ListFieldSchema instances; the full runtime is absent, so full stays null. */
public final class ListFieldSchemas {
    public static ListFieldSchema lite;
    public static ListFieldSchema full;
}
