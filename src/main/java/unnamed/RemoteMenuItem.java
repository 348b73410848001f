/*
 * Holds one server menu item, its action and its optional confirmation.
 */
package unnamed;

/** A menu item as the server sends it; confirmation may be null. */
public final class RemoteMenuItem {
    public String label;
    public String description;
    public RemoteActionData action;
    public RemoteConfirmation confirmation;
}
