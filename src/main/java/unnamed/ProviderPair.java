/*
 * Pairs a service's metadata with its binder; both are required, and a null for either throws
 * NullPointerException from the getClass checks.
 */
package unnamed;

public final class ProviderPair {
    public final ServiceMetadata metaData;
    public final ServiceBinder serviceData;

    public ProviderPair(ServiceMetadata serviceMetadata, ServiceBinder serviceBinder) {
        serviceMetadata.getClass();
        serviceBinder.getClass();
        this.metaData = serviceMetadata;
        this.serviceData = serviceBinder;
    }
}
