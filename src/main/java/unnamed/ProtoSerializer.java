/*
 * Holds the two values a proto file store needs to parse its message.
 */
package unnamed;

/** How a proto file store reads its message: the default instance (also the parser's source) and the extension registry. */
public final class ProtoSerializer {
    public ProtoMessage defaultInstance;
    public Object extensionRegistry;
}
