// Stands for the RuStore SDK class ru.rustore.sdk.metrics.MetricsException (not served by any registry).
package ru.rustore.sdk.metrics;

public abstract class MetricsException extends RuntimeException {
    private MetricsException(String message, Throwable cause) {
        super(message, cause);
    }

    public static final class MetricsDbError extends MetricsException {
        public MetricsDbError(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static final class SaveMetricsEventError extends MetricsException {
        public SaveMetricsEventError(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
