/*
 * Single-method callback that receives a failure as a Throwable.
 */
package unnamed;

public interface ErrorListener {
    void onError(Throwable error);
}
