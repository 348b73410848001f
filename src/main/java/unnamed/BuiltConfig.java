package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The settings of an HTTP engine as built from a {@link ConfigBuilder}; later changes to the builder don't reach it. */
public final class BuiltConfig {
    public final List interceptors;
    public final boolean enabled;
    public final boolean autoRetry;
    public final long interval;
    public final long connectTimeout;
    public final long readTimeout;
    public final long writeTimeout;

    public BuiltConfig(ConfigBuilder builder) {
        this.interceptors = new ArrayList<>(builder.interceptors);
        this.enabled = builder.enabled;
        this.autoRetry = builder.autoRetry;
        this.interval = builder.interval;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
    }
}
