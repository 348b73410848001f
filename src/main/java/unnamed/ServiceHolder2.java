/*
 * Holds one service component, set once at construction.
 */
package unnamed;

public final class ServiceHolder2 {

    public final ServiceComponent service;

    public ServiceHolder2(ServiceComponent service) {
        this.service = service;
    }
}
