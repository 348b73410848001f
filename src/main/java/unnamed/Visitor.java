package unnamed;

/** Receives each key/value pair that a SerializerRegistry writes out. */
public interface Visitor {
    void visit(String key, Object value);
}
