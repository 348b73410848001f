// Stands for the RuStore Pay SDK (internal part: its dependency graph); the payment service itself is not rebuilt.
package unnamed;

public class HostProvider implements HostResolver {
    private final HostResolver hostResolver;

    public HostProvider(HostResolver hostResolver) {
        this.hostResolver = hostResolver;
    }

    @Override
    public String resolve(String host) {
        return hostResolver.resolve(host);
    }
}
