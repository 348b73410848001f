/*
 * Static slots only: the generated-message base class and two unknown-field schemas, all null
 * until something assigns them.
 */
package unnamed;

/** Protobuf-lite schema constants: the full runtime base class and the unknown-field schemas (absent here). */
public final class SchemaUtils {
    public static Class generatedMessageClass;
    public static UnknownFieldSchema liteUnknownFieldSchema;
    public static UnknownFieldSchema fullUnknownFieldSchema;
}
