// Stands for protobuf-lite's MessageLite (not served here).
package unnamed;

/** A protobuf message. */
public interface BaseMessage {
}
