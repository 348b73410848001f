/*
 * Factory that turns a command's JSON text into an Action.
 */
package unnamed;

/** Makes the Action a page's JavaScript command (a JSON object with an "action" key) stands for. */
public interface Callback2 {
    Action createAction(String json);
}
