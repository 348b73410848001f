/*
 * Mutable holder of seven public long counters, each starting at zero.
 */
package unnamed;

public final class TrafficCounters {
    public long bytesIn;
    public long bytesOut;
    public long packetsIn;
    public long packetsOut;
    public long errors;
    public long retries;
    public long timeouts;
}
