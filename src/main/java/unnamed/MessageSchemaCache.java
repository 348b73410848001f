/*
 * Caches one Schema per message class, shared through a single static instance. getSchema returns
 * a cached schema when present; otherwise it checks that the class is a lite or generated message,
 * fetches its message info, builds one of four schemas (message-set or regular, each in a lite or
 * full flavour) and stores it with putIfAbsent. Failing checks report through Log2 or
 * FailureHelpers, and those paths end in a null return that is not cached.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class MessageSchemaCache {

    public static final MessageSchemaCache instance = new MessageSchemaCache();

    /**
     * DEFAULT is the same object as instance, not a second cache.
     */
    public static final MessageSchemaCache DEFAULT = instance;

    public final ConcurrentHashMap messageTypeCache = new ConcurrentHashMap<>();

    public final MultiEventAdapter schemaFactory = new MultiEventAdapter(1);

    public final Schema getSchema(Class cls) {
        NullChecks.checkNotNull("messageType", cls);
        ConcurrentHashMap concurrentHashMap = this.messageTypeCache;
        Schema schema = (Schema) concurrentHashMap.get(cls);
        if (schema == null) {
            MultiEventAdapter multiEventAdapter = this.schemaFactory;
            Class cls2 = SchemaUtils.generatedMessageClass;
            if (!LiteMessage.class.isAssignableFrom(cls)) {
                // When the generated-message class is unavailable (null), any non-lite class
                // passes this check.
                if (cls2 != null && !cls2.isAssignableFrom(cls)) {
                    Log2.invalidArgument("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                    return null;
                }
            }
            RawMessageInfo info = ((MessageInfoSet) multiEventAdapter.payload).messageInfoFor(cls);
            Schema created;
            // Bit value 2 in the flags picks the message-set schema: flags 3 gives 3 & 2 = 2 and
            // takes this branch, while flags 1 gives 0 and builds a regular schema.
            if ((info.flags & 2) == 2) {
                if (LiteMessage.class.isAssignableFrom(cls)) {
                    UnknownFieldSchema unknownFields = SchemaUtils.liteUnknownFieldSchema;
                    ExtensionSchema extensions = ExtensionSchemas.lite;
                    MessageBase defaultInstance = info.defaultInstance;
                    created = new MessageSetSchema(unknownFields, extensions, defaultInstance);
                } else {
                    UnknownFieldSchema unknownFields = SchemaUtils.fullUnknownFieldSchema;
                    ExtensionSchema extensions = ExtensionSchemas.full;
                    // The full extension schema can be null, so it is checked before use; the lite
                    // one is used without a check.
                    if (extensions == null) {
                        Log2.invalidState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    MessageBase defaultInstance = info.defaultInstance;
                    created = new MessageSetSchema(unknownFields, extensions, defaultInstance);
                }
            } else if (LiteMessage.class.isAssignableFrom(cls)) {
                NewInstanceSchema newInstances = NewInstanceSchemas.lite;
                ListFieldSchema listFields = ListFieldSchemas.lite;
                UnknownFieldSchema unknownFields = SchemaUtils.liteUnknownFieldSchema;
                // A syntax ordinal of 1 builds the schema without extension support; any other
                // ordinal uses the lite extension schema.
                ExtensionSchema extensions = SyntaxHelpers.ordinalOf(info.getSyntax()) != 1 ? ExtensionSchemas.lite : null;
                MapFieldSchema mapFields = MapFieldSchemas.lite;
                if (!(info instanceof MessageInfo)) {
                    int[] emptyInts = MessageSchema.emptyInts;
                    FailureHelpers.fail();
                    return null;
                }
                created = MessageSchema.newSchema(info, newInstances, listFields, unknownFields, extensions, mapFields);
            } else {
                NewInstanceSchema newInstances = NewInstanceSchemas.full;
                ListFieldSchema listFields = ListFieldSchemas.full;
                UnknownFieldSchema unknownFields = SchemaUtils.fullUnknownFieldSchema;
                ExtensionSchema extensions;
                if (SyntaxHelpers.ordinalOf(info.getSyntax()) != 1) {
                    extensions = ExtensionSchemas.full;
                    if (extensions == null) {
                        Log2.invalidState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                } else {
                    extensions = null;
                }
                MapFieldSchema mapFields = MapFieldSchemas.full;
                if (!(info instanceof MessageInfo)) {
                    int[] emptyInts = MessageSchema.emptyInts;
                    FailureHelpers.fail();
                    return null;
                }
                created = MessageSchema.newSchema(info, newInstances, listFields, unknownFields, extensions, mapFields);
            }
            // If another thread stored a schema for this class first, that one is returned and the
            // one just built is discarded, so all callers share one instance.
            Schema existing = (Schema) concurrentHashMap.putIfAbsent(cls, created);
            if (existing != null) {
                return existing;
            }
            return created;
        }
        return schema;
    }
}
