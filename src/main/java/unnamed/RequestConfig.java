/*
 * Immutable bundle of a source config, a target config, a result mapper and request options. Each
 * argument is null-checked through getClass, so a null argument throws NullPointerException. The
 * static NAMES string joins the names of all ConfigKind constants with commas, in declaration
 * order.
 */
package unnamed;

public final class RequestConfig {
    public final SourceConfig sourceConfig;
    public final TargetConfig targetConfig;
    public final ResultMapper mapper;
    public final RequestOptions options;
    public static final String NAMES;

    static {
        // Comma-separated names of all config kinds
        ConfigKind[] kinds = ConfigKind.values();
        kinds.getClass();
        StringBuilder builder = new StringBuilder();
        int count = 0;
        for (ConfigKind kind : kinds) {
            // The counter is incremented before the test, so a comma goes before every name after
            // the first; kinds A, B and C give "A,B,C".
            if (++count > 1) {
                builder.append(",");
            }
            kind.getClass();
            builder.append(kind.name());
        }
        NAMES = builder.toString();
    }

    public RequestConfig(SourceConfig sourceConfig, TargetConfig targetConfig, ResultMapper mapper, RequestOptions options) {
        super();
        sourceConfig.getClass();
        targetConfig.getClass();
        mapper.getClass();
        options.getClass();
        this.sourceConfig = sourceConfig;
        this.targetConfig = targetConfig;
        this.mapper = mapper;
        this.options = options;
    }
}
