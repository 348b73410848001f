/*
 * Stores its three parts as final fields, set once and not checked, so any of them is null if
 * passed null.
 */
package unnamed;

/** Schema of a message-set message: unknown fields, extensions and the default instance. */
public final class MessageSetSchema implements Schema {
    public final UnknownFieldSchema unknownFields;
    public final ExtensionSchema extensions;
    public final MessageBase defaultInstance;

    public MessageSetSchema(UnknownFieldSchema unknownFields, ExtensionSchema extensions, MessageBase defaultInstance) {
        this.unknownFields = unknownFields;
        this.extensions = extensions;
        this.defaultInstance = defaultInstance;
    }
}
