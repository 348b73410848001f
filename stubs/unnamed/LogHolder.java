// Stands for the tracer SDK's holder of recent log lines.
package unnamed;

public final class LogHolder {
    public final Object lines = new LogRing();
}
