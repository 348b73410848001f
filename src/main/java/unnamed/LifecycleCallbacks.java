/*
 * A single callback through which a Cancelable session is handed over to be attached.
 */
package unnamed;

public interface LifecycleCallbacks {
    void attachSession(Cancelable cancelable);
}
