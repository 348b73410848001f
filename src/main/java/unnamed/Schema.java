package unnamed;

/** Protobuf-lite schema of one message class (what MessageSchemaCache hands out). */
public interface Schema {
}
