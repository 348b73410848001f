// Stands for the RuStore SDK's reactive timeout settings (internal): the duration in milliseconds.
package unnamed;

public final class TimeoutSpec {
    public long duration;
}
