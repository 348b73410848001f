// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import javax.net.ssl.SSLSocketFactory;

/** What the SDK's HTTPS client sends each payment API request with. */
public final class ApiClientConfig {
    public SSLSocketFactory sslSocketFactory;
    public ResponseParser responseParser;
    public SdkInfoSource sdkInfoSource;
    public DeviceIdSource deviceIds;
    public AppInfo appInfo;

    /** The host app's facts; versionCode holds a Long or null. */
    public static final class AppInfo {
        public kotlin.Lazy versionCode;
    }
}
