// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import javax.net.ssl.SSLSocketFactory;

/** Sends the SDK's requests. */
public final class HttpRequestSender {
    public SSLSocketFactory sslSocketFactory;
    public ResponseParser responseHandler;
    public DeviceInfoSupplier deviceInfoProvider;
    public StringSupplier deviceIdProvider;
    public AppInfo appInfo;

    public interface DeviceInfoSupplier {
        SdkInfo get();
    }

    public interface StringSupplier {
        String get();
    }

    public static final class AppInfo {
        public kotlin.Lazy versionCodeLazy;
    }
}
