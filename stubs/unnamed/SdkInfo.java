// Stands for the RuStore Pay SDK (internal part: its dependency graph); the payment service itself is not rebuilt.
package unnamed;

public class SdkInfo {
    public String type;
    /** The SDK type the requests send in their Sdk-Type header. */
    public String sdkType;

    /** The facts of the SDK running in this app (the context is not needed here). */
    public static SdkInfo current(Object context) {
        return new SdkInfoSource().load();
    }
}
