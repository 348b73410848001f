// Stands for the RuStore Pay SDK (internal part: its dependency graph); the payment service itself is not rebuilt.
package unnamed;

/** The pay SDK's request signer over its key pair (not the app's own RequestSigner). */
public class SdkRequestSigner {
    public SdkRequestSigner(KeyPairSource keyPairSource, IndexedFunction function) {
    }
}
