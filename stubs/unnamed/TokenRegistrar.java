// Stands for firebase-messaging's package-private GmsRpc: fills a token request and holds the Rpc that sends it.
package unnamed;

import android.os.Bundle;

import java.util.concurrent.ExecutionException;

public final class TokenRegistrar {
    public final Object app;
    public final Object rpcClient;

    public TokenRegistrar(com.google.firebase.FirebaseApp app, RpcClient rpcClient) {
        this.app = app;
        this.rpcClient = rpcClient;
    }

    /** Puts the sender and scope of a token request into the bundle. */
    public void prepareRequest(String senderId, Bundle bundle, boolean installationIdEnabled) throws InterruptedException, ExecutionException {
        bundle.putString("scope", "*");
        bundle.putString("sender", senderId);
        bundle.putString("subtype", senderId);
    }
}
