/*
 * Holds a server menu item's confirmation texts.
 */
package unnamed;

/** A menu item's confirmation as the server sends it. */
public final class RemoteConfirmation {
    public String message;
    public String title;
    public String buttonText;
}
