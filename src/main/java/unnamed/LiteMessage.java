package unnamed;

/** Marker for protobuf-lite generated messages. */
public interface LiteMessage {
}
