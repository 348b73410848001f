/*
 * Both static fields start null and stay so until assigned, so readers must handle null.
 */
package unnamed;

/** The lite and full MapFieldSchema instances; the full runtime is absent, so full stays null. */
public final class MapFieldSchemas {
    public static MapFieldSchema lite;
    public static MapFieldSchema full;
}
