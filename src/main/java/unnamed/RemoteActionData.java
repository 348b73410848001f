/*
 * Holds the four raw text fields of a server menu action.
 */
package unnamed;

/** A menu item's action as the server sends it: type, target, flag and extra. */
public final class RemoteActionData {
    public String type;
    public String target;
    public String flag;
    public String extra;
}
