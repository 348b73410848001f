package unnamed;

/** Protobuf-lite schema helper role used by MessageSchemaCache. */
public interface ExtensionSchema {
}
