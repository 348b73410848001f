// Stands for the RuStore Pay SDK (internal part: its dependency graph); the payment service itself is not rebuilt.
package unnamed;

/** The pay SDK's device facts, read from the context (not the app's own DeviceInfo). */
public class SdkDeviceInfo {
    public SdkDeviceInfo(android.content.Context context) {
    }
}
