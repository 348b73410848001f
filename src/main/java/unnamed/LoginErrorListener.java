/*
 * A single-method callback that receives a login error as plain text.
 */
package unnamed;

public interface LoginErrorListener {
    void onLoginError(String s);
}
