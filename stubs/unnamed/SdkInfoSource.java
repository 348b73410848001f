// Stands for the RuStore SDK (internal part); the SDK itself is not rebuilt.
package unnamed;

/** Source of the SDK facts sent with metrics. */
public class SdkInfoSource {
    /** The SDK facts: this stand-in names the pay SDK as the sending SDK. */
    public SdkInfo load() {
        SdkInfo info = new SdkInfo();
        info.type = "pay";
        return info;
    }
}
