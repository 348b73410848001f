/*
 * A one-method callback that is handed the text the user entered.
 */
package unnamed;

/** Receives the text entered in an input dialog. */
public interface InputHandler {
    void onTextEntered(String text);
}
