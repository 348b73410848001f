/*
 * Its one method, accept, runs against client and may throw RemoteException.
 */
package unnamed;

/** A call run against a connected service client, its result delivered to the callback (play-services RemoteCall). */
public interface ClientCall {
    void accept(Object client, Object callback) throws android.os.RemoteException;
}
