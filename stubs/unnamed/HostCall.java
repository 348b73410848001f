// Stands for the RuStore Pay SDK (internal part: its dependency graph); the payment service itself is not rebuilt.
package unnamed;

/** A call made against the given host. */
public interface HostCall {
    Object invoke(String host);
}
