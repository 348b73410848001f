/*
 * Wraps one message info with its five helper schemas, built only through newSchema.
 */
package unnamed;

/** Field-based schema of a protobuf-lite message, built from its message info and helper schemas. */
public final class MessageSchema implements Schema {
    /**
     * A shared zero-length array, so callers need not allocate their own.
     */
    public static final int[] emptyInts = new int[0];
    public final RawMessageInfo info;
    public final Object[] helpers;

    /**
     * Private, so newSchema is the only way to build one.
     */
    private MessageSchema(RawMessageInfo info, Object[] helpers) {
        this.info = info;
        this.helpers = helpers;
    }

    public static MessageSchema newSchema(RawMessageInfo info, NewInstanceSchema newInstances, ListFieldSchema listFields,
            UnknownFieldSchema unknownFields, ExtensionSchema extensions, MapFieldSchema mapFields) {
        // The helper order is fixed as new instances, list fields, unknown fields, extensions and
        // map fields, so readers find each helper by its position.
        return new MessageSchema(info, new Object[] {newInstances, listFields, unknownFields, extensions, mapFields});
    }
}
