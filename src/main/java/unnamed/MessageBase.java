package unnamed;

/** A protobuf message instance (default instances of message-set types). */
public interface MessageBase {
}
