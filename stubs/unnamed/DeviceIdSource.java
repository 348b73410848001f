// Stands for the RuStore Pay SDK (internal part: its dependency graph); the payment service itself is not rebuilt.
package unnamed;

/** The device id the SDK sends with its requests. */
public class DeviceIdSource {
    public String getId() {
        return AppContext.getInstance().getDeviceId();
    }
}
