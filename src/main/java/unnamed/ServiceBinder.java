package unnamed;

// A service's binding data, the second part of a ProviderPair; nothing reads its contents.
public final class ServiceBinder {
}
