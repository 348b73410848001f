// Stands for the RuStore Pay SDK (internal part: its dependency graph); the payment service itself is not rebuilt.
package unnamed;

import android.content.Context;

public class SdkComponent {
    public SdkInfoProvider sdkInfoProvider;
    public AppInfoProvider appInfoProvider;
    public Context context;
    public SdkInfoClient sdkInfoClient;

    public static class SdkInfoProvider {
        public SdkInfoSource source;
    }

    public interface SdkInfoSource {
        SdkInfo getSdkInfo();
    }

    public static class AppInfoProvider {
        public AppInfo appInfo;
    }

    public static class AppInfo {
        public LazyValue versionName;
    }

    public interface SdkInfoClient {
        ContextualFlow send(SdkInfoRequest request);
    }
}
