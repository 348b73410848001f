// Stands for the RuStore Pay SDK (internal part: its dependency graph); the payment service itself is not rebuilt.
package unnamed;

/** Gives the host to use in place of the given one. */
public interface HostResolver {
    String resolve(String host);
}
