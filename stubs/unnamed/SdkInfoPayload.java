// Stands for the RuStore SDK (internal part); the SDK itself is not rebuilt.
package unnamed;

/** SDK facts as name/value pairs. */
public final class SdkInfoPayload {
    public java.util.Map values;
}
