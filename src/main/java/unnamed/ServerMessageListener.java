/*
 * One callback that receives a server error as two strings.
 */
package unnamed;

public interface ServerMessageListener {
    void onServerError(String s, String s2);
}
