package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of an HTTP engine before it is built: its interceptors, whether failed calls are
 * retried, the poll interval (ms, 0 = none) and the connect, read and write timeouts (ms).
 */
public final class ConfigBuilder {
    /** Default timeout of each phase of a call. */
    public static final long DEFAULT_TIMEOUT_MS = 10_000L;

    public final List interceptors = new ArrayList<>();
    public boolean enabled;
    public boolean autoRetry = true;
    public long interval;
    public long connectTimeout;
    public long readTimeout;
    public long writeTimeout;

    public void applyConnectTimeout() {
        this.connectTimeout = DEFAULT_TIMEOUT_MS;
    }

    public void applyReadTimeout() {
        this.readTimeout = DEFAULT_TIMEOUT_MS;
    }

    public void applyWriteTimeout() {
        this.writeTimeout = DEFAULT_TIMEOUT_MS;
    }
}
