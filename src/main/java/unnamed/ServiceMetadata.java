package unnamed;

// A service's metadata, the first part of a ProviderPair; nothing reads its contents.
public final class ServiceMetadata {
}
